/*
 * Tapping a message row hides the chat input panel; the adapter's context must be a ChatActivity.
 */
package com.ixvirio.mall.classes.chat;

import android.view.View;

// 聊天界面空白区域点击
class ListClickListener implements View.OnClickListener {
    final ChatAdapter adapter;

    ListClickListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((ChatActivity) adapter.context).hideInputPanel();
    }
}
