/*
 * Handles a click on a share item through the channel's alternate share path. It swaps the share
 * info's content for its short form, hands the info and the platform listener to shareAlternate,
 * then notifies the callback. The page names go to the statistics superclass.
 */
package com.ixvirio.mall.classes.common.share;

import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;

import com.ixvirio.mall.classes.common.listener.ShareCallback;
import com.ixvirio.mall.stat.StatClickListener;

class ShareItemAltClickListener extends StatClickListener {

    final ShareDispatcher shareOwner;
    final ShareChannel handler;
    final ShareInfo info;
    final PlatformActionListener listener;
    final ShareCallback callback;
    final Context context;

    ShareItemAltClickListener(ShareDispatcher dispatcher, String pageFrom, String pageName, ShareInfo info, ShareChannel handler, Context ctx, PlatformActionListener listener, ShareCallback callback) {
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
        // Runs before sharing so that the channel receives the short content; it also overwrites
        // the content in this ShareInfo object.
        info.setContent(info.getShortContent());
        handler.shareAlternate(info, context, listener);
        // The callback hears about the click only; the share's result goes to the platform
        // listener.
        callback.onShareClicked();
    }
}
