/*
 * Copy button of the message long-press menu: copies the message content to the clipboard through
 * ToastUtil using the adapter's context, then closes the menu.
 */
package com.ixvirio.mall.classes.chat;

import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;
import com.ixvirio.mall.utils.ToastUtil;

class CopyClickListener implements View.OnClickListener {
    final ChatAdapter       adapter;
    final ChatMessage       message;
    /**
     * The menu this button belongs to, dismissed after copying.
     */
    final CommonDialog dialog;

    CopyClickListener(ChatAdapter adapter, ChatMessage message,
            CommonDialog dialog) {
        super();
        this.adapter = adapter;
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ToastUtil.copyToClipboard(adapter.context, message.getContent());
        dialog.dismiss();
    }
};
