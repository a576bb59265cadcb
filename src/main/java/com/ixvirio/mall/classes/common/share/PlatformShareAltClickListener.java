/*
 * Click handler for one share channel. It starts the channel's alternate share with the stored
 * info, context and platform listener, then tells the callback that a share was clicked. The refer
 * and page values are passed only to the parent StatClickListener.
 */
package com.ixvirio.mall.classes.common.share;

import android.content.Context;
import android.view.View;

import cn.sharesdk.framework.PlatformActionListener;

import com.ixvirio.mall.classes.common.listener.ShareCallback;
import com.ixvirio.mall.stat.StatClickListener;

class PlatformShareAltClickListener extends StatClickListener {

    final ShareDispatcher shareHelper;
    final ShareChannel shareChannel;
    final ShareInfo shareInfo;
    final Context context;
    final PlatformActionListener listener;
    final ShareCallback callback;

    PlatformShareAltClickListener(ShareDispatcher shareHelper, String refer, String page, ShareChannel shareChannel, ShareInfo shareInfo, Context context, PlatformActionListener listener, ShareCallback callback) {
        super(refer, page);
        this.shareHelper = shareHelper;
        this.shareChannel = shareChannel;
        this.shareInfo = shareInfo;
        this.context = context;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Differs from PlatformShareClickListener only by calling shareAlternate instead of share.
        shareChannel.shareAlternate(shareInfo, context, listener);
        callback.onShareClicked();
    }
}
