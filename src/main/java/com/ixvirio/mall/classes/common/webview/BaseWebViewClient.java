package com.ixvirio.mall.classes.common.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Base client of the app's web pages: http(s) links load in the page; other schemes (tel:,
 * mailto:, market:...) go to the app that handles them. A progress view, if given, shows while a
 * page loads.
 */
public class BaseWebViewClient extends WebViewClient {

	private View progressView;

	public BaseWebViewClient() {
	}

	public BaseWebViewClient(View progressView) {
		this.progressView = progressView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("http://") || url.startsWith("https://")) {
			return false;
		}
		try {
			view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		showProgress(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		showProgress(View.GONE);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		showProgress(View.GONE);
	}

	private void showProgress(int visibility) {
		if (progressView != null) {
			progressView.setVisibility(visibility);
		}
	}
}
