/*
 * Handles the confirm button of the registration confirm dialog: it closes the dialog, then
 * submits the phone and password captured when the listener was built.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class RegisterConfirmClickListener implements View.OnClickListener {

    final  RegisterActivity activity;
    final  ConfirmDialog dialog;
    final  String phone;
    final  String password;

    RegisterConfirmClickListener(RegisterActivity activity, ConfirmDialog dialog, String phone, String password) {
        this.activity = activity;
        this.dialog = dialog;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onClick(View view) {
        // Phone and password are fixed at construction, so field edits made while the dialog is
        // open are not sent.
        dialog.dismiss();
        activity.submitRegistration(phone, password);
    }

}
