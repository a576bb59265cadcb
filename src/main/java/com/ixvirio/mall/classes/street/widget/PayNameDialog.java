package com.ixvirio.mall.classes.street.widget;

import android.content.Context;

/**
 * The pay-channel sheet for callers that take the chosen channel as a confirmed name.
 */
public class PayNameDialog extends PayDialog {

	public interface OnNameListener {
		void onNameConfirmed(String name);
	}

	private OnNameListener nameListener;

	public PayNameDialog(Context context, OnNameListener listener) {
		super(context, null);
		this.nameListener = listener;
	}

	@Override
	protected void onPaySelected(String name) {
		if (nameListener != null) {
			nameListener.onNameConfirmed(name);
		}
	}
}
