/*
 * On click, sets the activity's displayMode to 2 before calling showAlbums, so the field is
 * already updated when that method runs.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.view.View;

class AlbumModeClickListener implements View.OnClickListener {
    final BaseImagePickerActivity activity;

    AlbumModeClickListener(BaseImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.displayMode = 2;
        this.activity.showAlbums();
    }
}
