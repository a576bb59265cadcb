/*
 * Handles a click on a share item through the channel's normal share path. It replaces the share
 * info's content with its short form, passes the info and platform listener to share, then
 * notifies the callback. The page names feed the statistics superclass.
 */
package com.ixvirio.mall.classes.common.share;

import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;

import com.ixvirio.mall.classes.common.listener.ShareCallback;
import com.ixvirio.mall.stat.StatClickListener;

class ShareItemClickListener extends StatClickListener {

    final ShareDispatcher shareOwner;

    final ShareChannel handler;
    final ShareInfo info;

    final PlatformActionListener listener;
    final ShareCallback callback;
    final Context context;

    ShareItemClickListener(ShareDispatcher dispatcher, String pageFrom, String pageName, ShareInfo info, ShareChannel handler, Context ctx, PlatformActionListener listener, ShareCallback callback) {
        super(pageFrom, pageName);
        shareOwner = dispatcher;
        this.info = info;
        this.handler = handler;
        this.context = ctx;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Done first so that the channel shares the short content; this also changes the ShareInfo
        // for anyone holding it.
        info.setContent(info.getShortContent());
        handler.share(info, context, listener);
        // Reports the click, not the outcome, which arrives at the platform listener.
        callback.onShareClicked();
    }
}
