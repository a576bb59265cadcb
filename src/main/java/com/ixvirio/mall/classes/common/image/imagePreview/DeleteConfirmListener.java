/*
 * OK action of the delete confirmation. It dismisses the dialog first, then asks the controller,
 * reached through the originating click handler, to delete the photo.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DeleteConfirmListener implements View.OnClickListener {

    final DeleteClickListener host;
    final ConfirmDialog dialog;

    DeleteConfirmListener(DeleteClickListener host, ConfirmDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        host.host.deletePhoto();
    }
}
