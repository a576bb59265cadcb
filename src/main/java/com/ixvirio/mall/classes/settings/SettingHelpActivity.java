/*
 * Shows the help page in a WebView with JavaScript enabled. A query value of the current time in
 * whole seconds is added so that each visit asks for a fresh copy. The top bar's left button and
 * the back key both leave the screen. The back key first steps back through the page history.
 */
package com.ixvirio.mall.classes.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.widget.ProgressView;
import com.ixvirio.mall.widget.TopBarView;

import java.util.Date;

public class SettingHelpActivity extends BaseActivity {
	private TopBarView topBar;
	private WebView helpWebView = null;
	ProgressView progressView = null;
	private WebViewClient webViewClient = new HelpWebViewClient(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_help);
		initTopBar();
		loadHelpPage();
	}
	
	
	private void initTopBar(){
		topBar = (TopBarView)findViewById(R.id.topbar);
		topBar.setTitle(R.string.setting_listitem_issue);
		topBar.setLeftButton(R.drawable.topbar_left_back, R.string.setting_title);
		topBar.setOnLeftClickListener(new HelpFinishListener(this));
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public void loadHelpPage() {
		progressView = (ProgressView)findViewById(R.id.progressView);
		helpWebView = (WebView)findViewById(R.id.webView_help);
		helpWebView.getSettings().setJavaScriptEnabled(true);
		helpWebView.setWebViewClient(webViewClient);
		// Date.getTime()/1000 drops the milliseconds. For example, 12345 ms becomes 12.
		helpWebView.loadUrl("http://static.example/about/help_android_zh_3.0.html?r=" + (new Date()).getTime()/1000);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		topBar.refresh();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Returning true for back consumes the key, so the base class does not handle it again
		// after goBack or finish.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			if(helpWebView.canGoBack()){
				helpWebView.goBack();
			} 
			else {
				finish();
				overridePendingTransition(R.anim.push_right_in,
						R.anim.push_right_out);
			}
		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
