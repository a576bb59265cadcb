/*
 * Carries out a confirmed delete through the adapter's MessageStore, then tells the adapter's
 * listener about the message and closes the confirmation.
 */
package com.ixvirio.mall.classes.settings.feedback;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class FeedbackDeleteConfirmListener implements android.view.View.OnClickListener {

    final FeedbackDeleteClickListener parent;
    final ConfirmDialog dialog;

    FeedbackDeleteConfirmListener(FeedbackDeleteClickListener parent, ConfirmDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Mode 1 deletes on the server; any other mode deletes locally.
        if (parent.adapter.mode == 1) {
            parent.adapter.loader.deleteFromServer(parent.item);
        } else {
            parent.adapter.loader.deleteLocal(parent.item);
        }
        // The listener receives the deleted message after the store call has been made.
        parent.adapter.listener.onFeedbackSelected(parent.item);
        dialog.dismiss();
    }
}
