/*
 * Sorts feedback messages newest first by subtracting timestamps. For example, a left timestamp of
 * 100 and a right timestamp of 250 give 150, a positive result, so the older left item sorts after
 * the right one.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.settings.feedback.FeedbackTextMessage;

import java.util.Comparator;

class FeedbackCountComparator implements Comparator
{
	final StreetFeedbackActivity activity;
	
	FeedbackCountComparator(StreetFeedbackActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public int compare(Object o1, Object o2)
	{
		return compareFeedbackItems((FeedbackTextMessage)o1, (FeedbackTextMessage)o2);
	}
	
	public int compareFeedbackItems(FeedbackTextMessage leftItem, FeedbackTextMessage rightItem)
	{
		return rightItem.getTimestamp() - leftItem.getTimestamp();
	}
}
