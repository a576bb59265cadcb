/*
 * Handles a share click coming from a web page. Choosing by ToastUtil.isDirectShare, it either
 * shares at once through ShareDispatcher or opens ShareActivity with the share info. Both paths
 * set the info's type to 0 first, and the callback is told of the click afterwards. The page names
 * go to the statistics superclass.
 */
package com.ixvirio.mall.classes.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.listener.ShareCallback;
import com.ixvirio.mall.stat.StatClickListener;
import com.ixvirio.mall.utils.ToastUtil;

class ShareWebViewClickListener extends StatClickListener {

    final ShareDispatcher shareOwner;

    final Context context;
    final WebView webView;
    final ShareInfo shareInfo;
    final String text;
    final ShareCallback callback;

    ShareWebViewClickListener(ShareDispatcher owner, String pageFrom, String pageName, WebView webView, Context context, ShareInfo shareInfo, String text, ShareCallback callback) {
        super(pageFrom, pageName);
        shareOwner = owner;
        this.webView = webView;
        this.context = context;
        this.shareInfo = shareInfo;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (webView != null) {
            // The posted task's run is empty, so this has no visible effect on the UI thread.
            Ixvirio.getInstance().runOnUiThread(new EmptyShareTask(this));
        }

        if (ToastUtil.isDirectShare(context)) {
            shareInfo.setType(0);
            // The WebView and text go to the dispatcher, unlike the ShareActivity path.
            ShareDispatcher.share(context, shareInfo, webView, text);
        } else {


            Intent intent = new Intent(context, ShareActivity.class);
            shareInfo.setType(0);
            // ShareActivity gets the info as an extra under the key share_data.
            intent.putExtra("share_data", shareInfo);
            // The next line casts context to Activity for the slide-left transition, so this path
            // needs an Activity context.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        // Runs on both paths, after the share or the screen change has been started.
        callback.onShareClicked();
    }
}
