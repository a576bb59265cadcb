/*
 * Once the password success hint is dismissed, finishes the screen held by the callback and plays
 * the slide-right exit animation.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.DialogInterface;

import com.ixvirio.mall.R;

class ChangePasswordDismissListener implements DialogInterface.OnDismissListener {
    final ChangePasswordCallback handler;

    ChangePasswordDismissListener(ChangePasswordCallback callback) {
        handler = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.activity.finish();
        handler.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
