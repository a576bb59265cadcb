/*
 * Cancel-button handler for a ConfirmDialog shown over HomeActivity; a click only dismisses the
 * dialog and leaves the activity as it was.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class HomeDismissClickListener implements View.OnClickListener {
    final HomeActivity activity;
    final ConfirmDialog dialog;

    HomeDismissClickListener(HomeActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
