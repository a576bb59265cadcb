/*
 * Handler bound to the looper of the thread that creates it, serving the feedback screen. Message
 * code 1 refreshes the list, and any other code is ignored.
 */
package com.ixvirio.mall.classes.street;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler
{
	final StreetFeedbackActivity activity;
	
	FeedbackHandler(StreetFeedbackActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
			case 1:
			{
				activity.refreshList();
				break;
			}
			
			default:
			{
				break;
			}
		}
	}
}
