/*
 * Handles the review submission response. Progress is hidden unless the activity is finishing, and
 * a response flagged as success finishes the activity with a result before the base class logs it.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class StreetOrderReviewsRequest extends NetworkErrorHandler {

	final StreetOrderReviewsActivity activity;
	StreetOrderReviewsRequest(StreetOrderReviewsActivity activity,
							  Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void logResponse(JSONObject jobject) throws JSONException {
		if (!activity.isFinishing()) {
			activity.hideProgress();
		}
		if (null != jobject && jobject.optBoolean("success")) {
			activity.finishWithResult();
		}
		super.logResponse(jobject);
	}

	@Override
	public void handleErrorCode(int errorCode) {
		// Errors only hide progress; the reviews screen stays open.
		if (!activity.isFinishing()) {
			activity.hideProgress();
		}
		super.handleErrorCode(errorCode);
	}
}
