/*
 * On click, sets the activity's displayMode to 2 and then calls openCamera, the same mode value
 * the album button sets.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.view.View;

class CameraModeClickListener implements View.OnClickListener {
    final BaseImagePickerActivity activity;

    CameraModeClickListener(BaseImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.displayMode = 2;
        this.activity.openCamera();
    }
}
