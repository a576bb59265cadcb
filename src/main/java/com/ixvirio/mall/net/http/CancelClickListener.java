/*
 * Cancel button handler for the server error dialog: it only dismisses the dialog, so the URL is
 * not opened.
 */
package com.ixvirio.mall.net.http;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class CancelClickListener implements View.OnClickListener {
    final BaseRequest outer;
    final ConfirmDialog dialog;

    CancelClickListener(BaseRequest outer, ConfirmDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
