/*
 * Opens the reply-notification page in new-message mode when the unread header is tapped.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.view.View;

/**
 * 通知
 */
class NotifyClickListener implements View.OnClickListener {
    final SnackForumFragment fragment;
    NotifyClickListener(SnackForumFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.openNotifyReply(true);
    }
}
