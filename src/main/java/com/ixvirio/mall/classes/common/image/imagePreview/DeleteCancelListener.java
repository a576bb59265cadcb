/*
 * Cancel action for the photo delete confirmation. Its only effect is to dismiss the dialog, so no
 * delete is started and the host is never called.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DeleteCancelListener implements View.OnClickListener {

    final DeleteClickListener host;
    final ConfirmDialog dialog;

    DeleteCancelListener(DeleteClickListener host, ConfirmDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
