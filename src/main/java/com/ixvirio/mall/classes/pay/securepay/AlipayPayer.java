package com.ixvirio.mall.classes.pay.securepay;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

/**
 * Pays an order with the Alipay SDK on a worker thread; its result text goes to the handler as
 * message what.
 */
public class AlipayPayer {

	public void pay(final String signData, final Handler handler, final int what, final Activity activity) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = new PayTask(activity).pay(signData);
				handler.sendMessage(handler.obtainMessage(what, result));
			}
		}).start();
	}
}
