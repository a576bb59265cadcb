package com.ixvirio.mall.classes.common.webview;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.home.model.SnackForumTopicInfo;
import com.ixvirio.mall.stat.StatEntry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A web page under the top bar. Extras: url, title (the bar's title), from (who opened it, the
 * stat entry's refer) and, for forum topics, topic_info (the topic's JSON text).
 */
public class WebViewActivity extends TopbarActivity {

	protected WebView webView;
	protected String url;
	protected String title;
	protected String from;
	// Null unless a topic_info extra came; read by the forum's subclass and its bottom bar.
	public SnackForumTopicInfo topicInfo;

	@Override
	public int getLayoutId() {
		return R.layout.extention_common_webview;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate, which records the stat entry.
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		from = intent.getStringExtra("from");
		String topic = intent.getStringExtra("topic_info");
		if (topic != null) {
			try {
				topicInfo = new SnackForumTopicInfo(new JSONObject(topic));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		super.onCreate(savedInstanceState);

		if (title != null) {
			topBarView.setTitle(title);
		}
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.setWebViewClient(new BaseWebViewClient(findViewById(R.id.progressView)));
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	@Override
	public void recordStat(StatEntry entry) {
		fillStatEntry(entry);
	}

	public void fillStatEntry(StatEntry entry) {
		super.recordStat(entry);
		if (from != null) {
			entry.setRefer(from);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.stopLoading();
		webView.destroy();
	}
}
