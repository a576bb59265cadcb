package com.alipay.sdk.app;

import android.app.Activity;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the Alipay SDK's PayTask. No Alipay service can be reached, so pay answers the
 * SDK's "cancelled by the user" result (unpaid), unless a test has set the next payment's answer.
 * A paid answer carries the order info it paid, signed with this stand-in's key, which the backend
 * stand-in checks as a shop's server checks Alipay's signature.
 */
public class PayTask {

	/** The key a paid answer is signed with (the backend stand-in holds it too). */
	private static final String KEY = "alipay-stand-in-5b81d0";

	private static String nextStatus;

	public PayTask(Activity activity) {
	}

	/**
	 * Blocks like the SDK (call it off the main thread) and answers the SDK's result text,
	 * resultStatus={..};memo={..};result={..}: for status 9000, result is the order info with
	 * success="true" and the signature of both.
	 */
	public String pay(String orderInfo) {
		String status;
		synchronized (PayTask.class) {
			status = nextStatus;
			nextStatus = null;
		}
		if (!"9000".equals(status)) {
			return "resultStatus={" + (status == null ? "6001" : status) + "};memo={cancelled};result={}";
		}
		String paid = orderInfo + "&success=\"true\"";
		return "resultStatus={9000};memo={};result={" + paid + "&sign=\"" + sign(paid) + "\"}";
	}

	/**
	 * For tests: the next pay() answers this result status (e.g. "9000", paid), once; null clears
	 * an answer that no payment took.
	 */
	public static void setNextResult(String resultStatus) {
		synchronized (PayTask.class) {
			nextStatus = resultStatus;
		}
	}

	/** HMAC-SHA1 of text under the key, in lower-case hex. */
	private static String sign(String text) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			StringBuilder hex = new StringBuilder();
			for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
