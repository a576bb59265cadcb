/*
 * Opens an image picker when the avatar view is tapped, asking for a 640 by 640 image and routing
 * the picked image and the picker option back through callbacks that hold this listener, which
 * carries the registration activity.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.image.ImagePicker;

class AvatarPickClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    AvatarPickClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new picker is built on every tap, so no picker state carries over from one tap to the
        // next.
        final ImagePicker imagePicker = new ImagePicker(activity);
        imagePicker.setPickedCallback(new ImagePickedCallback(this));
        imagePicker.setSize(640, 640);
        imagePicker.addOption(activity.getString(R.string.register_setting_avatar), new ImagePickerRequestListener(this));
    }

}
