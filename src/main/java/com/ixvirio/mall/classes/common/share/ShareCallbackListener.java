/*
 * Turns the errCode in a callback result's bundle into a JavaScript callback in a WebView.
 * onResult reads the code and, when a WebView is set, posts a complete, cancel or error task to
 * the UI thread. Each task reads this listener's webView and callbackId fields, so both should be
 * set through the two-argument constructor before a result arrives.
 */
package com.ixvirio.mall.classes.common.share;

import android.os.Bundle;
import android.webkit.WebView;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.callback.CallbackResult;
import com.ixvirio.mall.classes.common.callback.ResultCallback;

public class ShareCallbackListener implements ResultCallback {
    WebView webView = null;
    String callbackId = null;

    public ShareCallbackListener() {

    }

    public ShareCallbackListener(WebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }


    @Override
    public void onResult(CallbackResult result) {

        Bundle data = result.getData();
        // A result with no bundle is ignored, so the page never gets a callback for it.
        if (data == null) {
            return;
        }
        int flag = data.getInt("errCode");
        // 0 = complete, 1 = cancel, 2 = error
        switch (flag) {
            case 0:
                if (webView != null) {
                    Ixvirio.getInstance().runOnUiThread(new ShareCompleteTask(this));
                }
                break;
            case 1:
                if (webView != null) {
                    Ixvirio.getInstance().runOnUiThread(new ShareCancelTask(this));
                }
                break;
            case 2:
                if (webView != null) {
                    Ixvirio.getInstance().runOnUiThread(new ShareErrorTask(this));
                }
                break;
            // Any other code, including the 0 that getInt returns when errCode is absent and the
            // key is missing, falls to case 0 only if stored; unknown values are dropped without a
            // callback.
            default:
                break;
        }

    }
}
