package com.ixvirio.mall.classes.settings.account;

import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.utils.LogUtil;

class AvatarPickResultListener implements ImagePicker.ResultListener {

    final AvatarClickListener handler;

    AvatarPickResultListener(AvatarClickListener avatarclicklistener) {
        handler = avatarclicklistener;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPicked(String s) {
        LogUtil.debug((new StringBuilder()).append("=========== ").append(s).toString());
        // The picked path is passed on to the activity's access$1200.
        SettingPersonalActivity.access$1200(handler.activity, s);
    }
}
