/*
 * Receives the avatar picker's outcome. A cancel is ignored, while a picked path is logged at
 * debug level and then handed on.
 */
package com.ixvirio.mall.classes.settings.account;

import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.utils.LogUtil;

class AvatarPickResultListener implements ImagePicker.ResultListener {

    final AvatarClickListener handler;

    AvatarPickResultListener(AvatarClickListener clickListener) {
        handler = clickListener;
    }

    /**
     * Left empty, so cancelling leaves the current avatar and the screen unchanged.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onPicked(String path) {
        LogUtil.debug((new StringBuilder()).append("=========== ").append(path).toString());
        // The picked path is passed on to the activity's uploadAvatar.
        SettingPersonalActivity.uploadAvatar(handler.activity, path);
    }
}
