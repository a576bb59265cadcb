package com.ixvirio.mall.classes.settings;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.ixvirio.mall.classes.common.webview.BaseWebViewClient;

/**
 * Shows the progress view while a news page loads and hides it when the page finishes or fails.
 */
class NewsWebViewClient extends BaseWebViewClient
{
  NewsWebViewClient(SettingNewsActivity activity)
  {
    this.activity = activity;
  }

  public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
    // The error text appears as a short toast.
    Toast.makeText(activity, paramString1, Toast.LENGTH_SHORT).show();
    activity.progressView.setVisibility(View.GONE);
  }

  public void onPageFinished(WebView paramWebView, String paramString) {
    super.onPageFinished(paramWebView, paramString);
    activity.progressView.setVisibility(View.GONE);
  }

  public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
    super.onPageStarted(paramWebView, paramString, paramBitmap);
    activity.progressView.setVisibility(View.VISIBLE);
  }

  final SettingNewsActivity activity;
}
