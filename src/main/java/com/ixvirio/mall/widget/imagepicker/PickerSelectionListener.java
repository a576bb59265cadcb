/*
 * Forwards each new selection count from the image adapter to the activity's updateSelectedCount,
 * e.g. after a toggle.
 */
package com.ixvirio.mall.widget.imagepicker;

class PickerSelectionListener implements ImagePickerAdapter.SelectionChangeListener {
    final BaseImagePickerActivity activity;

    PickerSelectionListener(BaseImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(int num) {
        this.activity.updateSelectedCount(num);
    }
}
