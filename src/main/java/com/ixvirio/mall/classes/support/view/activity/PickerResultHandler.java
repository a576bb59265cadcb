/*
 * Answers the image picker's pick request by opening the album through the shared ImageUploader,
 * with this activity as host and false as the second argument.
 */
package com.ixvirio.mall.classes.support.view.activity;

import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.utils.ImageUploader;

class PickerResultHandler implements ImagePicker.PickListener {
    final SupportActivity activity;

    PickerResultHandler(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    @Override
    public void onPickRequested() {
        ImageUploader.getInstance().openAlbum(activity, false);
    }
}
