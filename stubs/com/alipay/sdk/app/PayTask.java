package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stands in for the Alipay SDK's PayTask. No Alipay service can be reached, so pay answers the
 * SDK's "cancelled by the user" result (unpaid), unless a test has set the next answer.
 */
public class PayTask {

	private static String nextResult;

	public PayTask(Activity activity) {
	}

	/**
	 * Blocks like the SDK (call it off the main thread) and answers the SDK's result text,
	 * resultStatus={..};memo={..};result={..}.
	 */
	public String pay(String orderInfo) {
		synchronized (PayTask.class) {
			String result = nextResult;
			nextResult = null;
			return result != null ? result : "resultStatus={6001};memo={cancelled};result={}";
		}
	}

	/** For tests: the next pay() answers this text once (e.g. a 9000 result, paid). */
	public static void setNextResult(String result) {
		synchronized (PayTask.class) {
			nextResult = result;
		}
	}
}
