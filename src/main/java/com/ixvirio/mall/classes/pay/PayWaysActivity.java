/*
 * Screen offering two ways to pay for a product: a web page, where AlipayLaunchListener opens
 * AlipayWebViewActivity, and the native app flow through NativePayClickListener. It reads price,
 * product_id and target from its starting intent, shows the price and hands the ids to both
 * listeners. The handler field receives native payment results, and onActivityResult closes this
 * screen once the web flow reports success.
 */
package com.ixvirio.mall.classes.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.widget.TopBarView;

public class PayWaysActivity extends BaseActivity {
	/**
	 * Log tag that PayResultHandler uses when it logs the raw payment result.
	 */
	static String payTag = "AlixPay";
	private TopBarView topBar;
	private TextView priceView;
	private RelativeLayout buyButton;
	/**
	 * Built with this activity when the activity is constructed; NativePayCallback passes it to
	 * the payer.
	 */
	Handler handler = new PayResultHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_payways);

		topBar = (TopBarView) findViewById(R.id.titleBar);
		topBar.setOnBackClickListener(new PayWaysBackListener(this));

		Intent intent = getIntent();
		String price = intent.getStringExtra("price");
		final String productId = intent.getStringExtra("product_id");
		final String target = intent.getStringExtra("target");
		priceView = (TextView) findViewById(R.id.SettingBuyDiamondDetailPrice);
		priceView.setText(price);
		buyButton = (RelativeLayout) findViewById(R.id.SettingBuyDiamondDetailButton);
		buyButton.setOnClickListener(new AlipayLaunchListener(this,
				intent,
				productId,
				target));

		findViewById(R.id.payViaNative).setOnClickListener(new NativePayClickListener(this,
				productId,
				target));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 11 is the request code AlipayLaunchListener uses. A canceled or other result leaves this
		// screen open, so the user can choose again.
		if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
			this.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen with the slide animation and still passes the event on to super
		// afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			PayWaysActivity.this.finish();
			PayWaysActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}

		return super.onKeyDown(keyCode, event);
	}
}
