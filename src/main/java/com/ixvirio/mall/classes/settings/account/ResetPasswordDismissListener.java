/*
 * Runs when the reset success hint closes. It reaches the activity through the callback that
 * created it and tells the activity the reset has finished.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.DialogInterface;

class ResetPasswordDismissListener implements android.content.DialogInterface.OnDismissListener {

    final ResetPasswordCallback owner;

    ResetPasswordDismissListener(ResetPasswordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.activity.onResetFinished();
    }
}
