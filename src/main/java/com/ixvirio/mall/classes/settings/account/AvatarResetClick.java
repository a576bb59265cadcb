package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.model.UserManager;

class AvatarResetClick implements View.OnClickListener {

    final SettingPersonalActivity activity;

    AvatarResetClick(SettingPersonalActivity settingpersonalactivity) {
        activity = settingpersonalactivity;
    }

    @Override
    public void onClick(View view) {
        // Calls the activity's access$1100 with code 0 and the phone currently held by
        // UserManager.
        SettingPersonalActivity.access$1100(activity, 0, UserManager.getInstance().getPhone());
    }
}
