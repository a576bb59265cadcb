/*
 * Relays a share platform's result to the page in a WebView. Each callback first runs onPrepare.
 * Then, if both a WebView and a callback id are set, it posts a task to the UI thread that calls
 * shareCallback with '1' for complete, or '0' for error or cancel. With the no-argument
 * constructor both stay null, so only onPrepare runs.
 */
package com.ixvirio.mall.classes.common.share;

import android.webkit.WebView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ixvirio.mall.Ixvirio;

import java.util.HashMap;

public class ShareWebListener implements PlatformActionListener {

    WebView webView = null;
    String callbackId = null;

    public ShareWebListener() {

    }

    public ShareWebListener(WebView webView, String callbackId) {
        this.webView = webView;
        this.callbackId = callbackId;
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap hashMap) {
        onPrepare();
        // Both must be set: the posted task loads into webView and puts callbackId in the script.
        if (webView != null && callbackId != null) {
            Ixvirio.getInstance().runOnUiThread(new ShareCompleteJsTask(this));
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        onPrepare();
        if (webView != null && callbackId != null) {
            Ixvirio.getInstance().runOnUiThread(new ShareErrorJsTask(this));
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        onPrepare();
        if (webView != null && callbackId != null) {
            Ixvirio.getInstance().runOnUiThread(new ShareCancelJsTask(this));
        }
    }

    /**
     * Empty hook for subclasses, called at the start of every result callback.
     */
    public void onPrepare() {

    }
}
