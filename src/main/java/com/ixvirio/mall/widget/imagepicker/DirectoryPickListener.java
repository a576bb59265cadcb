/*
 * Reacts to a directory being picked by switching the activity to grid mode (displayMode 1, title
 * bar state 0, grid shown, directory list hidden), then has the grid adapter load that directory's
 * images.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.view.View;

class DirectoryPickListener implements ImageDirAdapter.DirectorySelectListener {
    final BaseImagePickerActivity activity;

    DirectoryPickListener(BaseImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDirectorySelected(String dir) {
        this.activity.displayMode = 1;
        this.activity.titleBar.setState(0);
        this.activity.imageGridView.setVisibility(View.VISIBLE);
        this.activity.dirListView.setVisibility(View.GONE);
        this.activity.gridAdapter.loadDirectory(dir);
    }
}
