/*
 * Click handler that closes the AvatarDialog it was built with and does nothing else on the
 * verification screen.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class DismissDialogListener implements View.OnClickListener {
    final   VerifyLoginActivity activity;
    final   AvatarDialog dialog;

            DismissDialogListener(VerifyLoginActivity activity, AvatarDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
