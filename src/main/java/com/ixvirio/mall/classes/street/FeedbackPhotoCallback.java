/*
 * Completes a feedback photo send. A "sending" progress dialog is shown before the request. Any
 * response marks the photo with status 1, appends it to the screen's list, redraws the list and
 * scrolls to the bottom. An error code closes the dialog and shows the send error with null
 * content.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.settings.feedback.FeedbackPhoto;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class FeedbackPhotoCallback extends NetworkErrorHandler
{
	final StreetFeedbackActivity activity;
	
	final FeedbackPhoto photo;
	
	FeedbackPhotoCallback(StreetFeedbackActivity activity, Context context, FeedbackPhoto photo)
	{
		super(context);
		this.activity = activity;
		this.photo = photo;
	}
	
	@Override
	public void onPrepare()
	{
		activity.showProgressDialog(activity.getString(R.string.sending), false);
	}
	
	@Override
	public void logResponse(JSONObject response)
	{
		activity.dismissProgressDialog();
		photo.setStatus(Integer.valueOf(1));
		activity.feedbackList.add(photo);
		activity.updateFeedbackView(activity.feedbackList.toArray());
		activity.scrollToBottom();
	}
	
	@Override
	public void handleErrorCode(int code)
	{
		activity.dismissProgressDialog();
		super.handleErrorCode(code);
		activity.showSendError(null);
	}
}
