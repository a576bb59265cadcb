/*
 * Dismisses the given confirm dialog on click and does nothing else; the stored activity is not
 * used here, so cancelling leaves the registration unsubmitted.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DialogCancelClickListener implements View.OnClickListener {
    final RegisterActivity activity;
    final ConfirmDialog dialog;

    DialogCancelClickListener(RegisterActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
