/*
 * Click handler that forwards any tap on its view to the picker activity's confirmSelection,
 * whichever view was clicked.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.view.View;

class ActivityActionClickListener implements View.OnClickListener {
    final BaseImagePickerActivity activity;

    ActivityActionClickListener(BaseImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.confirmSelection();
    }
}
