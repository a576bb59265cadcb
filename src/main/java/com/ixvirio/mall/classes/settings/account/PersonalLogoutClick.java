/*
 * Logs out through SettingsActivity and then broadcasts the profile update action so other
 * receivers can refresh. Only after both does it close the logout dialog.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.classes.settings.SettingsActivity;

class PersonalLogoutClick implements View.OnClickListener {
    final SettingPersonalActivity activity;

    PersonalLogoutClick(SettingPersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onClick(View view) {
        SettingsActivity.logout(activity);
        activity.sendBroadcast(new Intent("com.ixvirio.mall.onProfileUpdate"));
        activity.logoutDialog.dismiss();
    }
}
