/*
 * Closes the confirm dialog it was built with and leaves the comment page open. The click handler
 * never reads the stored activity reference, only the dialog.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * 评论对话框取消
 */
class CommentDialogDismissListener implements View.OnClickListener {

    final StreetCommentProductActitvity activity;
    final ConfirmDialog confirmDialog;

    CommentDialogDismissListener(StreetCommentProductActitvity activity, ConfirmDialog confirmDialog) {
        this.activity = activity;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        confirmDialog.dismiss();

    }

}
