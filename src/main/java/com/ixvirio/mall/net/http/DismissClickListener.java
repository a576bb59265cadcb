/*
 * The only button handler for error dialogs without a URL; clicking OK just dismisses the dialog.
 */
package com.ixvirio.mall.net.http;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DismissClickListener implements View.OnClickListener {
    final BaseRequest outer;
    final ConfirmDialog dialog;

    DismissClickListener(BaseRequest outer, ConfirmDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
