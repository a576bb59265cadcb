/*
 * WebViewClient for SettingWebPage that ties its progress view to page loading: the view is shown
 * when a page starts and hidden when the page finishes or fails. On a load error the WebView
 * itself is also set INVISIBLE, which keeps its space in the layout, and nothing in this class
 * makes it visible again.
 */
package com.ixvirio.mall.classes.settings;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.ixvirio.mall.classes.common.webview.BaseWebViewClient;

class WebPageClient extends BaseWebViewClient {

    final SettingWebPage page;

    WebPageClient(SettingWebPage page) {
        this.page = page;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each override calls super first, so BaseWebViewClient's own handling still runs before
        // the progress view changes.
        super.onPageStarted(view, url, favicon);
        this.page.progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.page.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.page.progressView.setVisibility(View.GONE);
        view.setVisibility(View.INVISIBLE);
    }

}
