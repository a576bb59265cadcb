/*
 * Sends one text feedback message. The progress dialog shows before the request. Any response
 * marks the prepared message with status 1, adds it to the screen's list, redraws and scrolls
 * down. On an error code the dialog closes, and the send-error display receives the original text.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.settings.feedback.FeedbackTextMessage;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class FeedbackSendCallback extends NetworkErrorHandler
{
	final FeedbackTextMessage feedbackItem;
	
	final String content;
	
	final StreetFeedbackActivity activity;
	
	FeedbackSendCallback(StreetFeedbackActivity activity, Context context, FeedbackTextMessage feedbackItem, String content)
	{
		super(context);
		this.activity = activity;
		this.feedbackItem = feedbackItem;
		this.content = content;
	}
	
	@Override
	public void onPrepare()
	{
		this.activity.showProgressDialog(this.activity.getString(R.string.sending), false);
		super.onPrepare();
	}
	
	@Override
	public void logResponse(JSONObject response)
	{
		this.activity.dismissProgressDialog();
		// The message joins the list only when a response arrives, so a send that ends in an error
		// code leaves it out.
		this.feedbackItem.setStatus(Integer.valueOf(1));
		this.activity.feedbackList.add(this.feedbackItem);
		activity.updateFeedbackView(this.activity.feedbackList.toArray());
		this.activity.scrollToBottom();
	}
	
	@Override
	public void handleErrorCode(int code)
	{
		this.activity.dismissProgressDialog();
		// The content captured at construction is passed on, so the text the user typed is not
		// lost with the failure.
		this.activity.showSendError(this.content);
	}
}
