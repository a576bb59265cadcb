/*
 * Closes the personal screen's logout dialog on tap, leaving the user logged in and the screen as
 * it was.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class PersonalDialogDismissClick implements View.OnClickListener {
    final SettingPersonalActivity activity;

    PersonalDialogDismissClick(SettingPersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onClick(View view) {
        activity.logoutDialog.dismiss();
    }
}
