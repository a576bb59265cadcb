/*
 * Message handler for the feedback screen that forwards only messages whose what is 1 to
 * onHandlerMessage; other codes are ignored.
 */
package com.ixvirio.mall.classes.settings;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler
{
  FeedbackHandler(SettingFeedbackActivity feedbackActivity)
  {
      activity = feedbackActivity;
  }

  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    if (msg.what == 1)
      activity.onHandlerMessage();
  }

  final SettingFeedbackActivity activity;
}
