/*
 * Delete button of the message long-press menu. Instead of deleting, it opens a confirmation
 * dialog whose OK button runs DeleteConfirmListener and whose cancel button runs
 * CancelDeleteListener, then closes the menu.
 */
package com.ixvirio.mall.classes.chat;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DeleteClickListener implements View.OnClickListener {
    final ChatAdapter       adapter;
    final ChatMessage       message;
    final CommonDialog dialog;

    DeleteClickListener(ChatAdapter adapter, ChatMessage message,
            CommonDialog dialog) {
        super();
        this.adapter = adapter;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(
                adapter.context);
        confirmDialog.setMessage(R.string.chat_delete_comfirm);
        confirmDialog.setOkButton(R.string.delete,
                new DeleteConfirmListener(this, confirmDialog));
        confirmDialog.setCancelListener(
                new CancelDeleteListener(this, confirmDialog));

        // The confirmation appears before the menu is dismissed; both of its listeners reach the
        // message and adapter through this object.
        confirmDialog.show();
        dialog.dismiss();
    }
};
