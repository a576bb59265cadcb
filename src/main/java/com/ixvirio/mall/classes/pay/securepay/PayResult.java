package com.ixvirio.mall.classes.pay.securepay;

/**
 * A paid order as Alipay's result text gives it: the order id and Alipay's signature, which the
 * server checks.
 */
public class PayResult {
	private final String orderId;
	private final String signature;

	public PayResult(String orderId, String signature) {
		this.orderId = orderId;
		this.signature = signature;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSignature() {
		return signature;
	}
}
