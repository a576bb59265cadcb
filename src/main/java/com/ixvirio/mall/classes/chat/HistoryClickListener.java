/*
 * Opens ChatHistoryActivity from the empty-chat tip with a push-up enter and exit animation; the
 * adapter's context must be a ChatActivity for the transition call.
 */
package com.ixvirio.mall.classes.chat;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.history.ChatHistoryActivity;

class HistoryClickListener implements View.OnClickListener{
    final ChatAdapter adapter;
    HistoryClickListener(ChatAdapter adapter){
        this.adapter= adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, ChatHistoryActivity.class);
        adapter.context.startActivity(intent);
        ((ChatActivity) adapter.context).overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }
}
