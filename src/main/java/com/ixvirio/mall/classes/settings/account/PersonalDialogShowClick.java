/*
 * Opens the logout dialog on tap. The isShowing check keeps a repeated tap from calling show on a
 * dialog that is already visible.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class PersonalDialogShowClick implements View.OnClickListener {

    final SettingPersonalActivity activity;

    PersonalDialogShowClick(SettingPersonalActivity personalActivity) {
        activity = personalActivity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.logoutDialog.isShowing()) {
            activity.logoutDialog.show();
        }
    }
}
