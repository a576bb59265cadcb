/*
 * When a feedback message is selected, removes it from the feedback screen's list and redraws the
 * view from the items left. While the list is null nothing happens.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.classes.settings.feedback.FeedbackListener;

class FeedbackDeleteListener implements FeedbackListener
{
	final StreetFeedbackActivity activity;
	
	FeedbackDeleteListener(StreetFeedbackActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFeedbackSelected(ChatMessage item)
	{
		if (activity.feedbackList != null)
		{
			activity.feedbackList.remove(item);
			activity.updateFeedbackView(activity.feedbackList.toArray());
		}
	}
}
