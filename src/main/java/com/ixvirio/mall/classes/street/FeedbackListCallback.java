/*
 * Loads the feedback conversation. On success it stores the feedback name and avatar URL in
 * FeedbackUserInfo. It then turns each entry in "list" into a FeedbackTextMessage, adds the
 * messages to the screen's list and redraws it. An empty list shows the empty view only when the
 * name differs from the one stored before.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.classes.settings.feedback.FeedbackTextMessage;
import com.ixvirio.mall.classes.settings.feedback.FeedbackUserInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FeedbackListCallback extends NetworkErrorHandler
{
	
	final StreetFeedbackActivity activity;
	
	FeedbackListCallback(StreetFeedbackActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void logResponse(JSONObject response) throws JSONException
	{
		super.logResponse(response);
		if (response.optBoolean("success"))
		{
			JSONObject data = response.optJSONObject("data");
			String name = data.optString("fb_name");
			String avatarUrl = data.optString("fb_url");
			// The names are compared before the setter below overwrites the stored one, so
			// isUpdated is true only when the new "fb_name" differs from the previous value.
			boolean isUpdated = !name.equals(FeedbackUserInfo.getUserName());
			FeedbackUserInfo.setUserName(name);
			FeedbackUserInfo.setAvatarUrl(avatarUrl);
			JSONArray listData = data.optJSONArray("list");
			if (listData.length() == 0)
			{
				if (isUpdated)
				{
					activity.showEmpty();
				}
			}
			else
			{
				Vector list = new Vector();
				FeedbackTextMessage feedbackItem;
				
				// Each entry contributes its "content" and "ts" fields. The other fields are fixed
				// values that mark the message as coming from the server.
				for (int i = 0; i < listData.length(); i ++)
				{
					JSONObject j = listData.optJSONObject(i);
					feedbackItem = new FeedbackTextMessage();
					// Server items get id -1, sender type 2 and status 1.
					feedbackItem.setId(-1L);
					feedbackItem.setContent(j.optString("content"));
					// "ts" is read as an int and becomes 0 when the field is missing. Its value
					// feeds the timestamp sort done by FeedbackCountComparator.
					feedbackItem.setTimestamp(j.optInt("ts"));
					feedbackItem.setSenderType(2);
					feedbackItem.setStatus(Integer.valueOf(1));
					list.add(feedbackItem);
				}
				
				// The items are handed to addFeedbackItems and also appended to feedbackList,
				// because the redraw below is built only from feedbackList.
				activity.addFeedbackItems(list);
				activity.feedbackList.addAll(list);
				// The rows show the shop's and the user's name and avatar themselves.
				activity.updateFeedbackView(activity.feedbackList.toArray());
			}
		}
	}
	
	@Override
	public void handleErrorCode(int code)
	{
		super.handleErrorCode(code);
	}
}
