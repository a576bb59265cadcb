/*
 * When the picker's item is chosen, hands the settings activity to the ImageUploader singleton's
 * upload, reaching it through the avatar click listener.
 */
package com.ixvirio.mall.classes.settings.account;

import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.utils.ImageUploader;

class AvatarPickListener implements ImagePicker.PickListener {

    final AvatarClickListener handler;

    AvatarPickListener(AvatarClickListener clickListener) {
        handler = clickListener;
    }

    @Override
    public void onPick() {
        ImageUploader.getInstance().upload(handler.activity);
    }
}
