package com.ixvirio.mall.classes.settings.account;

import android.content.DialogInterface;

class ChangePasswordDismissListener implements android.content.DialogInterface.OnDismissListener {

    final ChangePasswordCallback owner;

    ChangePasswordDismissListener(ChangePasswordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after the change success hint closes. It reaches the activity through the callback.
        owner.activity.onChangeFinished();
    }
}
