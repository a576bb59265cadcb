/*
 * Forwards a tap to the personal screen's editProfile, so the edit flow stays in the activity.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class PersonalEditClick implements View.OnClickListener {
    final SettingPersonalActivity activity;

    PersonalEditClick(SettingPersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onClick(View view) {
        activity.editProfile();
    }
}
