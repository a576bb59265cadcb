/*
 * Closes the given confirm dialog and then finishes the comment activity, so confirming this
 * choice leaves the comment page.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * 评论对话框，退出评论页面
 */
class CommentDialogExitListener implements View.OnClickListener{

    final StreetCommentProductActitvity activity;
    final ConfirmDialog confirmDialog;

    CommentDialogExitListener(StreetCommentProductActitvity activity, ConfirmDialog confirmDialog) {
        this.activity = activity;
        this.confirmDialog = confirmDialog;
    }

    @Override
    public void onClick(View v) {
        confirmDialog.dismiss();
        // The dialog has already been dismissed at this point, so nothing stays attached to the
        // activity once it finishes.
        activity.finish();

    }

}
