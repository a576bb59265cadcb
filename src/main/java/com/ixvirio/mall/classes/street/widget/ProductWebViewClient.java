/*
 * Ties the fragment's WebView load cycle to its progress view and intercepts special URLs. Each
 * load start hides the WebView behind the progress view, and each finish or error hides the
 * progress view and shows the WebView again. The first finished load only starts a load of the
 * fragment's stored htmlContent, so webLoaded turns true on a later finish. URL handling either
 * passes the URL to shareFromWeb, to the browser through openUrl or to the app Router, or lets the
 * WebView load it.
 */
package com.ixvirio.mall.classes.street.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.router.Router;
import com.ixvirio.mall.classes.common.router.UrlRouteParser;
import com.ixvirio.mall.classes.common.webview.BaseWebViewClient;
import com.ixvirio.mall.utils.JsonUtils;
import com.ixvirio.mall.utils.LogUtil;

class ProductWebViewClient extends BaseWebViewClient {

  final ProductDetailFragment fragment;

  ProductWebViewClient(ProductDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    super.onReceivedError(view, errorCode, description, failingUrl);
    fragment.webPageLayout.findViewById(R.id.progressView).setVisibility(
        View.GONE);
    // A failed load clears webLoaded, even if an earlier load had set it.
    fragment.webLoaded = false;
    fragment.webView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    LogUtil.debug("===================== onPageFinished " + url);
    // firstLoad is cleared before the content load starts, so the finish of that load takes the
    // else branch and marks the page loaded.
    if (fragment.firstLoad) { // 第一次加载完成后，再加载商品详情内容
      fragment.firstLoad = false;
      if (null != fragment.htmlContent && fragment.htmlContent.length() > 0) {
        fragment.webView
            .loadDataWithBaseURL(null, fragment.htmlContent, "text/html", "UTF-8", null);
      }

    } else {
      fragment.webLoaded = true;
      fragment.webView.setVisibility(View.VISIBLE);
      fragment.webPageLayout.findViewById(R.id.progressView).setVisibility(
          View.GONE);
    }
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    LogUtil.debug("===================== onPageStarted");
    fragment.webPageLayout.findViewById(R.id.progressView).setVisibility(
        View.VISIBLE);
    fragment.webView.setVisibility(View.GONE);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    String from = "from";
    LogUtil.debug("================== url:" + url);
    if (url.contains("hamster") && url.contains("share")) {
      fragment.shareFromWeb(view, url);
      return true;
    } else if (url.contains("open_in_broswer")) // 跳转浏览器
    {
      Bundle params = JsonUtils.parseQuery(url.substring(url.indexOf("?", 0) + 1,
                                                         url.length()));
      String isBroswer = params.getString("open_in_broswer");
      if (isBroswer.equals("true")) {
        fragment.openUrl(url);
        return true;
      }
    } else if (url.startsWith("hamster://")) {
      new Router().route(fragment.getActivity(), url, new UrlRouteParser(), from);
      return true;
    } else {
      // The "open_in_browser" spelling is checked only after all earlier tests have failed, with
      // the same query parsing as above.
      if (url.contains("open_in_browser")) {
        Bundle params = JsonUtils.parseQuery(url.substring(url.indexOf("?", 0) + 1,
                                                           url.length()));
        String isBroswer = params.getString("open_in_browser");
        if (isBroswer.equals("true")) {
          fragment.openUrl(url);
          return true;
        }
      }
    }

    return false;
  }
}
