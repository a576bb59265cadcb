/*
 * Reports the sending of one text feedback. The sending progress dialog opens first. On success
 * the message is marked status 1, saved, appended to the shown list and redrawn, and then
 * confirmed.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.settings.feedback.FeedbackTextMessage;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class FeedbackSendCallback extends NetworkErrorHandler
{
  FeedbackSendCallback(SettingFeedbackActivity activity, Context context, FeedbackTextMessage message, String text)
  {
    super(context);
    this.activity = activity;
    this.item = message;
    // The original text is kept so that it can be passed to the error dialog when sending fails.
    content = text;
  }

  public void onPrepare()
  {
    activity.showProgressDialog(activity.getString(R.string.sending), false);
    super.onPrepare();
  }

  public void logResponse(JSONObject response) {
    activity.dismissProgressDialog();
    item.setStatus(Integer.valueOf(1));
    activity.dataManager.saveMessage(item);
    activity.feedbackItems.add(item);
    activity.updateFeedbackList(activity.feedbackItems.toArray());
    activity.showSendConfirm();
  }

  public void handleErrorCode(int errCode) {
    // Only the activity's error dialog reports the failure here, with the unsent text; the base
    // handler is not called.
    activity.dismissProgressDialog();
    activity.showErrorDialog(content);
  }

  final SettingFeedbackActivity activity;
  final FeedbackTextMessage item;
  final String content;
}
