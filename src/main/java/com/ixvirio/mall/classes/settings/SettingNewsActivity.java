package com.ixvirio.mall.classes.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.widget.ProgressView;
import com.ixvirio.mall.widget.TopBarView;

/**
 * Announcements screen: the page in a WebView, with the back key walking through page history
 * first. It shares the help screen's layout.
 */
public class SettingNewsActivity extends BaseActivity {
	private WebView newsWebView;
	ProgressView progressView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_help);
		TopBarView topBar = (TopBarView) findViewById(R.id.topbar);
		topBar.setTitle(R.string.setting_listitem_announcements);
		topBar.setLeftButton(R.drawable.topbar_left_back, R.string.setting_title);
		topBar.setOnLeftClickListener(new NewsFinishListener(this));

		progressView = (ProgressView) findViewById(R.id.progressView);
		newsWebView = (WebView) findViewById(R.id.webView_help);
		newsWebView.getSettings().setJavaScriptEnabled(true);
		newsWebView.setWebViewClient(new NewsWebViewClient(this));
		// Epoch seconds in the query, so a cached copy is not reused.
		newsWebView.loadUrl("http://static.example/about/news_android.html?r=" + System.currentTimeMillis() / 1000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (newsWebView.canGoBack()) {
			newsWebView.goBack();
		} else {
			finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return true;
	}
}
