/*
 * Cancel handler of the delete confirmation dialog. It dismisses that dialog so the message is
 * kept; the action menu was already closed when the confirmation opened.
 */
package com.ixvirio.mall.classes.settings.feedback;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class FeedbackDeleteCancelListener  implements android.view.View.OnClickListener {

    final FeedbackDeleteClickListener parent;
    final ConfirmDialog dialog;

    FeedbackDeleteCancelListener(FeedbackDeleteClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
