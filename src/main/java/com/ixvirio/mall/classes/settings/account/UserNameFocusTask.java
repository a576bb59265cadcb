/*
 * Runnable that requests focus on the name field, so the request can be posted and run later.
 */
package com.ixvirio.mall.classes.settings.account;

class UserNameFocusTask implements Runnable {
    final SettingUserNameActivity activity;

    UserNameFocusTask(SettingUserNameActivity settingUserNameActivity) {
        this.activity = settingUserNameActivity;
    }

    @Override
    public void run() {
        this.activity.nameEdit.requestFocus();
    }
}
