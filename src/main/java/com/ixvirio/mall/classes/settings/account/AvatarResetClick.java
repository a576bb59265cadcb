package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.model.UserManager;

class AvatarResetClick implements View.OnClickListener {

    final SettingPersonalActivity activity;

    AvatarResetClick(SettingPersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onClick(View view) {
        // Calls the activity's openPhoneInput with code 0 and the phone currently held by
        // UserManager.
        SettingPersonalActivity.openPhoneInput(activity, 0, UserManager.getInstance().getPhone());
    }
}
