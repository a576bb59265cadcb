package com.ixvirio.mall.classes.street.pay.core;

import android.app.Activity;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays a PayTask in steps, each reported to the PayResultCallback: start, the server's check of
 * the orders, the pay info and its signature (one answer of preparePay), the submit to the pay
 * channel, the server's record of the result, and the finish.
 */
public class PayManager {

	/**
	 * The steps of a payment. Each step has two names (onStart and onPayStart, onPrepareResult and
	 * onPayInfoResult, onSubmitResult and onRequestResult, onFinishResult and onFinish); a
	 * callback implements either.
	 */
	public interface PayResultCallback {
		default void onStart() {
			onPayStart();
		}

		default void onPayStart() {
		}

		void onCheckResult(boolean success, JSONObject data);

		default void onPrepareResult(boolean success, JSONObject data) {
			onPayInfoResult(success, data);
		}

		default void onPayInfoResult(boolean success, JSONObject data) {
		}

		void onSignResult(boolean success, JSONObject data);

		default void onSubmitResult(boolean success, JSONObject data) {
			onRequestResult(success, data);
		}

		default void onRequestResult(boolean success, JSONObject data) {
		}

		void onPayResult(boolean success, JSONObject data);

		default void onFinishResult(boolean success, JSONObject data) {
			onFinish(success, data);
		}

		default void onFinish(boolean success, JSONObject data) {
		}
	}

	final Activity activity;
	final PayResultCallback callback;
	PayTask task;

	public PayManager(Activity activity, PayResultCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void setTask(PayTask task) {
		this.task = task;
	}

	public void setPayTask(PayTask task) {
		setTask(task);
	}

	/** Asks the server to check the orders and sign the payment. */
	public void start() {
		callback.onStart();
		new ApiRequest(new PrepareCallback(this)).preparePay(task.orderIds, task.payName, task.price);
	}

	public void startPay() {
		start();
	}

	/**
	 * Hands the signed payment to its pay channel's SDK off the main thread. Only Alipay has one
	 * here; another channel (wx, upmp) answers an empty result, unpaid.
	 */
	final void submit(final String payId, final String signData) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String result = "alipay".equals(task.payName) ? new com.alipay.sdk.app.PayTask(task.activity).pay(signData) : "";
				Ixvirio.getInstance().getHandler().post(new Runnable() {
					@Override
					public void run() {
						onSubmitted(payId, result);
					}
				});
			}
		}).start();
	}

	/** A result status of 9000 is paid; the server records any result. */
	final void onSubmitted(String payId, String result) {
		JSONObject data = new JSONObject();
		try {
			data.put("result", result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		boolean paid = result != null && result.contains("resultStatus={9000}");
		callback.onSubmitResult(paid, data);
		new NetRequest(new NotifyCallback(this, paid)).notifyPaySuccess(payId, result);
	}

	final void finish(boolean success, JSONObject data) {
		callback.onFinishResult(success, data);
	}

	/** The server's check and signature: {success, data: {pay_id, sign_data}}. */
	static class PrepareCallback extends NetworkErrorHandler {
		final PayManager manager;

		PrepareCallback(PayManager manager) {
			super(manager.activity);
			this.manager = manager;
		}

		@Override
		public void logResponse(JSONObject response) throws JSONException {
			super.logResponse(response);
			boolean success = response.optBoolean("success");
			JSONObject data = response.optJSONObject("data");
			manager.callback.onCheckResult(success, response);
			if (!success || data == null) {
				manager.finish(false, response);
				return;
			}
			manager.callback.onPrepareResult(true, data);
			String sign = data.optString("sign_data");
			manager.callback.onSignResult(sign.length() > 0, data);
			if (sign.length() > 0) {
				manager.submit(data.optString("pay_id"), sign);
			} else {
				manager.finish(false, data);
			}
		}

		@Override
		public void handleErrorCode(int errorCode) {
			super.handleErrorCode(errorCode);
			manager.callback.onCheckResult(false, null);
			manager.finish(false, null);
		}
	}

	/** The server's record of the channel's result; the payment stands as the channel said. */
	static class NotifyCallback extends NetworkErrorHandler {
		final PayManager manager;
		final boolean paid;

		NotifyCallback(PayManager manager, boolean paid) {
			super(manager.activity);
			this.manager = manager;
			this.paid = paid;
		}

		@Override
		public void logResponse(JSONObject response) throws JSONException {
			super.logResponse(response);
			boolean success = paid && response.optBoolean("success");
			manager.callback.onPayResult(success, response);
			manager.finish(success, response);
		}

		@Override
		public void handleErrorCode(int errorCode) {
			super.handleErrorCode(errorCode);
			manager.callback.onPayResult(false, null);
			manager.finish(false, null);
		}
	}
}
