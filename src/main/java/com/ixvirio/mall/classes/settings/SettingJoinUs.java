/*
 * Shows the jobs page in a WebView with JavaScript enabled, adding TimeUtil's timestamp as a query
 * value so the page is fetched fresh. A loading hint is created before the load and kept in a
 * package-private field that JoinUsWebViewClient's package can reach. The back key steps back
 * through page history before it finishes the screen with a right-slide exit.
 */
package com.ixvirio.mall.classes.settings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.TimeUtil;
import com.ixvirio.mall.widget.TopBarView;

public class SettingJoinUs extends BaseActivity {
	private WebView webView = null;
	private WebViewClient webViewClient = new JoinUsWebViewClient(this);
	Dialog loadingDialog = null;
	
	private TopBarView topBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_joinus);
		
		initTopBar();
		loadJoinPage();
	}
	
	private void initTopBar(){
		topBar = (TopBarView)findViewById(R.id.topbar);
		topBar.setTitle(R.string.setting_listitem_joinus);
		topBar.setOnLeftClickListener(new JoinUsFinishListener(this));
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public void loadJoinPage() {
		
		// The loading hint is created before the WebView client is set or the page is requested.
		loadingDialog = HintDialog.createLoadingHint(this);
		webView = (WebView)findViewById(R.id.webview_feedback);	
		
		//拼接URL，增加时间戳
		long timestamp = TimeUtil.getTimestamp();
		String	url = "http://static.example/about/jobs.html?r=" + timestamp;
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(webViewClient);
		webView.loadUrl(url);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		
		topBar.refresh();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// Back is consumed, returning true, in both branches. Every other key returns the base
		// class result.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			if(webView.canGoBack()){
				webView.goBack();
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
