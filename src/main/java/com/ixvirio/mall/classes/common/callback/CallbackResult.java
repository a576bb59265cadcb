/*
 * Carries a Bundle to a ResultCallback; data stays null until setData is called.
 */
package com.ixvirio.mall.classes.common.callback;

import android.os.Bundle;

public class CallbackResult {
	private Bundle data;

	public Bundle getData() {
		return data;
	}

	public void setData(Bundle data) {
		this.data = data;
	}
}
