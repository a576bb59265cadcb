/*
 * Cancel button of the delete confirmation dialog; a tap only dismisses the dialog, so no photo or
 * album state changes.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * 删除图片取消
 */
class DialogCancelClickListener implements View.OnClickListener {
    final ImagePreviewAdapter owner;
    final ConfirmDialog dialog;

    DialogCancelClickListener(ImagePreviewAdapter owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
