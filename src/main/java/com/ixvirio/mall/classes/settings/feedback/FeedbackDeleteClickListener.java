/*
 * Handles the delete button in a message's action menu by opening a ConfirmDialog. Its OK and
 * cancel buttons get listeners that reach back through this object to the adapter and the message.
 */
package com.ixvirio.mall.classes.settings.feedback;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class FeedbackDeleteClickListener implements android.view.View.OnClickListener {

    final FeedbackAdapter adapter;
    final ChatMessage item;
    final CommonDialog dialog;

    FeedbackDeleteClickListener(FeedbackAdapter adapter, ChatMessage item, CommonDialog dialog) {
        this.adapter = adapter;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog d = new ConfirmDialog(adapter.context);
        d.setMessage(R.string.chat_delete_comfirm);
        d.setOkButton(R.string.delete, new FeedbackDeleteConfirmListener(this, d));
        d.setCancelListener(new FeedbackDeleteCancelListener(this, d));

        d.show();
        // The menu is closed only after the confirmation is shown, which leaves just the
        // confirmation on screen.
        dialog.dismiss();
    }
}
