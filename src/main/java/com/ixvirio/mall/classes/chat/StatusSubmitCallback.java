/*
 * Runs when the server accepts the new label list: after the base handling, the add-status screen
 * closes with RESULT_OK, which makes ChatActivity reload the status pages.
 */
package com.ixvirio.mall.classes.chat;

import android.app.Activity;
import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server has the new label list: the add-status screen ends with RESULT_OK.
 */
class StatusSubmitCallback extends NetworkErrorHandler {
	final Activity activity;

	StatusSubmitCallback(Activity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void logResponse(JSONObject response) throws JSONException {
		// The base handling runs first; the screen closes only if it returns without throwing.
		super.logResponse(response);
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
