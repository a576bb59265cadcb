/*
 * Routes a tap on the submit control to the activity's submit, the same entry point the keyboard's
 * done action uses.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class NameOrMailSubmitClick implements View.OnClickListener {
    final SettingNameOrMailActivity activity;

    NameOrMailSubmitClick(SettingNameOrMailActivity nameOrMailActivity) {
        activity = nameOrMailActivity;
    }

    @Override
    public void onClick(View view) {
        activity.submit();
    }
}
