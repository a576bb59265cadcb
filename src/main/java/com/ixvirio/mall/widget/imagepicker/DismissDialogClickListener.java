/*
 * Click handler that dismisses the ConfirmDialog it holds; it is built from a
 * ShowConfirmDialogListener rather than from the activity, and the click alters nothing else.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DismissDialogClickListener implements View.OnClickListener {
    final ShowConfirmDialogListener parent;
    final ConfirmDialog dialog;

    DismissDialogClickListener(ShowConfirmDialogListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
