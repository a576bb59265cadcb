/*
 * Shows a web page inside the settings flow. The title and URL are taken from the launching Intent
 * only when its action equals actionName. A WebView with JavaScript and DOM storage enabled is
 * built in code, loads the URL if one was given, and is added to webLayout. initTopBar shows the
 * title, and onDestroy stops and destroys the view.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.widget.ProgressView;

public class SettingWebPage extends TopbarActivity {

	/**
	 * Intent action that must match for the title and url extras to be read; with any other action
	 * both stay null.
	 */
	private String actionName = "com.ixvirio.setting";

	private RelativeLayout webLayout = null;
	private WebView webView = null;
	private String pageTitle = null;
	private String pageUrl = null;
	ProgressView progressView = null;

	@Override
	public int getLayoutId() {
		return R.layout.setting_web_viewpage;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Intent intent = this.getIntent();
		String action = intent.getAction();
		if (this.actionName.equals(action)) {
			this.pageTitle = intent.getStringExtra("title");
			this.pageUrl = intent.getStringExtra("url");
		}

		Intent intentFrom = this.getIntent();
		// A from extra of 1 turns showAuthDialog off. A missing extra reads as 0 and leaves the
		// superclass value unchanged.
		int from = intentFrom.getIntExtra("from", 0);
		if (from == 1) {
			this.showAuthDialog = false;
		}

		// The extras and showAuthDialog are read first, so they already hold their values when the
		// superclass onCreate runs.
		super.onCreate(savedInstanceState);

		this.webLayout = (RelativeLayout) this.findViewById(R.id.webLayout);
		this.progressView = (ProgressView) this.findViewById(R.id.progressView);

		webView = new WebView(SettingWebPage.this);
		webView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		// With no URL, the WebView stays blank but is still added to the layout.
		if (this.pageUrl != null) {
			webView.loadUrl(this.pageUrl);
		}
		webView.setWebViewClient(new WebPageClient(this));
		webLayout.addView(webView);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The view is released after super. Nulling the field makes a later call skip this block
		// instead of touching a destroyed view.
		if (webView != null) {
			webView.stopLoading();
			webView.removeAllViews();
			webView.clearHistory();
			webView.clearCache(true);
			webView.destroy();
			webView = null;
		}
	}

	@Override
	protected void initTopBar() {
		super.initTopBar();
		this.topBarView.setLeftButton(R.drawable.topbar_left_btn_bg,
				R.string.about_title);
		// Without a title extra, the top bar keeps whatever title the superclass set.
		if (this.pageTitle != null) {
			this.topBarView.setTitle(this.pageTitle);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the default transition; other keys go on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finishWithDefault();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
