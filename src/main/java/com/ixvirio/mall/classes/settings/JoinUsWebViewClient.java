/*
 * Ties the join-us page's loading dialog to page loading: it is shown when a page starts and
 * dismissed when the page finishes or fails to load. A load error also shows its text in a short
 * toast.
 */
package com.ixvirio.mall.classes.settings;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.widget.Toast;

import com.ixvirio.mall.classes.common.webview.BaseWebViewClient;

class JoinUsWebViewClient extends BaseWebViewClient
{
  JoinUsWebViewClient(SettingJoinUs activity)
  {
    this.activity = activity;
  }

  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    // The dialog may be null, and then nothing is shown or dismissed. Any exception from dismiss
    // is printed and not rethrown, so the page callback still returns normally.
    if (activity.loadingDialog != null)
      try {
        activity.loadingDialog.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
    if (activity.loadingDialog != null)
      try {
        activity.loadingDialog.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view, url, favicon);
    if (activity.loadingDialog != null)
      try {
        activity.loadingDialog.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  final SettingJoinUs activity;
}
