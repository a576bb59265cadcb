/*
 * Keeps the help screen's progress view in step with page loading: it is shown when a page starts
 * and hidden when the page finishes or fails. The base client's start and finish handling runs
 * first.
 */
package com.ixvirio.mall.classes.settings;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.ixvirio.mall.classes.common.webview.BaseWebViewClient;

class HelpWebViewClient extends BaseWebViewClient
{
  HelpWebViewClient(SettingHelpActivity activity)
  {
    this.activity = activity;
  }

  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // The error text appears as a short toast.
    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    // Unlike the start and finish handlers, the error handler does not call the base client.
    activity.progressView.setVisibility(View.GONE);
  }

  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    activity.progressView.setVisibility(View.GONE);
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    activity.progressView.setVisibility(View.VISIBLE);
  }

  final SettingHelpActivity activity;
}
