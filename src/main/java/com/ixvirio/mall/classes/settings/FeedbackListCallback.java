/*
 * Turns the server's feedback list reply into reply messages. It records the feedback account name
 * and avatar, builds one message per list entry, sorts the new messages and appends them to the
 * activity's list, redraws the list, and then saves each new message through the data manager.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Context;

import com.ixvirio.mall.classes.chat.messagelist.message.model.BaseMessage;
import com.ixvirio.mall.classes.settings.feedback.FeedbackTextMessage;
import com.ixvirio.mall.classes.settings.feedback.FeedbackUserInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FeedbackListCallback extends NetworkErrorHandler
{
  FeedbackListCallback(SettingFeedbackActivity activity, Context context)
  {
      super(context);
      this.activity = activity;
  }

  public void logResponse(JSONObject reponse)
    throws JSONException
  {
    super.logResponse(reponse);

    String name = reponse.optString("fb_name");
    String url = reponse.optString("fb_url");
    // The old name must be read before setUserName replaces it. For example, a stored name "A", a
    // reply name "B" and an empty list clear the shown list.
    boolean changed = !name.equals(FeedbackUserInfo.getUserName());
    FeedbackUserInfo.setUserName(name);
    FeedbackUserInfo.setAvatarUrl(url);

    JSONArray list = reponse.optJSONArray("list");
    if (list.length() == 0) {
      if (changed) {
        activity.clearList();
      }
    }
    else {
      Vector items = new Vector();
      for (int i = 0; i < list.length(); i++) {
        JSONObject obj = list.optJSONObject(i);
        FeedbackTextMessage item = new FeedbackTextMessage();
        // Each entry becomes a message with id -1, sender type 2 and status 1; a missing ts gives
        // timestamp 0.
        item.setId(-1L);
        item.setContent(obj.optString("content"));
        item.setTimestamp(obj.optInt("ts"));
        item.setSenderType(2);
        item.setStatus(Integer.valueOf(1));
        items.add(item);
      }

      activity.sortFeedbackItems(items);
      activity.feedbackItems.addAll(items);
      activity.updateFeedbackList(activity.feedbackItems.toArray());

      // Saving happens only after the list has been redrawn.
      for (int i = 0; i < items.size(); i++)
        activity.dataManager.saveMessage((BaseMessage)items.get(i));
    }
  }

  public void handleErrorCode(int errCode)
  {
    super.handleErrorCode(errCode);
  }

  final SettingFeedbackActivity activity;
}
