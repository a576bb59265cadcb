/*
 * Shows a WebView that loads a signed payment page built from the product_id and target extras,
 * and returns to its caller when the page navigates to a success or failure URL. onCreate sets up
 * the top bar and then calls loadPayPage. Navigation events go to an AlipayWebViewClient, which
 * sets the activity result and finishes. Back, from the hardware key or from the top bar, closes
 * the screen with the slide animation and leaves the default canceled result.
 */
package com.ixvirio.mall.classes.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.net.http.BaseRequest;
import com.ixvirio.mall.widget.TopBarView;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayWebViewActivity extends BaseActivity {

	private WebView webView = null;

	private TopBarView topBar;

	/**
	 * Created during field initialisation with this, so the client already exists when onCreate
	 * calls loadPayPage.
	 */
	private WebViewClient webViewClient = new AlipayWebViewClient(this);

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_alipay_web);
		initTopBar();
		loadPayPage();
	}

	/**
	 * 初始化TopBar
	 */
	private void initTopBar() {
		topBar = (TopBarView) findViewById(R.id.topbar);
		topBar.setTitle(R.string.pay_buy_viaweb_title);
		topBar.setOnBackClickListener(new AlipayBackListener(this));

	}

	@SuppressLint("SetJavaScriptEnabled")
	public void loadPayPage() {
		CookieManager.getInstance().setAcceptCookie(true);
		webView = (WebView)this.findViewById(R.id.webView);
		// Request body holding product and target. A missing extra leaves its key out, because put
		// with a null value removes the mapping, and a JSONException is only printed.
		JSONObject json = new JSONObject();
		try {
			json.put("product", this.getIntent().getStringExtra("product_id"));
			json.put("target", this.getIntent().getStringExtra("target"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String url = Ixvirio.buildApiUrl("v2/alipay/pay_web");
		String requestUrl = null;
		try {
			requestUrl = BaseRequest.buildSignedUrl(url, json);
		} catch (Exception e) {
			e.printStackTrace();
		}

		webView.getSettings().setJavaScriptEnabled(true);

		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(webViewClient);

		webView.loadUrl(requestUrl);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		// Back is consumed here by returning true rather than being passed to super, so the slide
		// animation always plays.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
}
