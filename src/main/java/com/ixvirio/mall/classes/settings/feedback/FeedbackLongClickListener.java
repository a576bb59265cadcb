/*
 * Long-press handler on a row's message body that hides the keyboard and opens the delete menu for
 * that row's message.
 */
package com.ixvirio.mall.classes.settings.feedback;

import android.app.Activity;
import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.utils.DensityUtil;

class FeedbackLongClickListener implements android.view.View.OnLongClickListener {
    final FeedbackAdapter adapter;
    final ChatMessage item;

    FeedbackLongClickListener(FeedbackAdapter adapter, ChatMessage item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        // This casts the adapter's context, so the adapter must be built with an Activity.
        DensityUtil.hideKeyboard((Activity) adapter.context);
        adapter.showDeleteDialog(item);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
