/*
 * Handles a tap on the avatar. With no network it only shows the network error. Otherwise it
 * builds an ImagePicker for the settings activity, asks for a 640 by 640 image, and adds one item
 * whose listeners start the upload and receive the picked path.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.utils.ToastUtil;

class AvatarClickListener implements View.OnClickListener {

    /**
     * Both picker listeners read this field to reach the activity.
     */
    final SettingPersonalActivity activity;

    AvatarClickListener(SettingPersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onClick(View view) {
        if (!ToastUtil.isNetworkAvailable()) {
            ToastUtil.showNetworkError(activity);
        } else {
            ImagePicker picker = new ImagePicker(activity);
            picker.setResultListener(new AvatarPickResultListener(this));
            picker.setSize(640, 640);
            picker.addItem(activity.getString(R.string.setting_personal_avatar), new AvatarPickListener(this));
        }
    }
}
