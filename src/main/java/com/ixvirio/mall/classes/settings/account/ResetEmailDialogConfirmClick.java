/*
 * Confirm handler for the reset screen's dialog: it dismisses the dialog and then ends the page
 * through finishPage, so confirming leaves the email reset screen.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class ResetEmailDialogConfirmClick implements View.OnClickListener {
    final ResetByEmailActivity activity;
    final ConfirmDialog dialog;

    ResetEmailDialogConfirmClick(ResetByEmailActivity resetByEmailActivity, ConfirmDialog confirmDialog) {
        this.activity = resetByEmailActivity;
        this.dialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.finishPage();
    }
}
