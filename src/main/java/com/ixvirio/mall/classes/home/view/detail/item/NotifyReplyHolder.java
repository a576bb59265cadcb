/*
 * Binds a NotifyReplyInfo to a SnackNotifyReplyView inflated from a layout, using the same create,
 * cast and bind steps as the other holders, and hides the divider on the last row.
 */
package com.ixvirio.mall.classes.home.view.detail.item;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.holder.BaseViewHolder;
import com.ixvirio.mall.classes.home.model.NotifyReplyInfo;
import com.ixvirio.mall.classes.home.view.widget.SnackNotifyReplyView;

public class NotifyReplyHolder extends BaseViewHolder {
    private SnackNotifyReplyView replyView;

    public NotifyReplyHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        // The inflated layout's root has to be a SnackNotifyReplyView for this cast to succeed.
        replyView = (SnackNotifyReplyView) View.inflate(context, R.layout.snack_notify_reply_holder, null);
        return replyView;
    }

    @Override
    public void setData(Object object, int posison, boolean isLast) {
        // The position is passed on, but bind does not use it.
        bind((NotifyReplyInfo) object, posison, isLast);
    }

    public void bind(NotifyReplyInfo replyInfo, int position, boolean isLast) {
        replyView.setReplyInfo(replyInfo);
        replyView.setDividerHidden(isLast);
    }
}
