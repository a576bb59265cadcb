package com.ixvirio.mall.classes.settings;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler
{
  FeedbackHandler(SettingFeedbackActivity paramSettingFeedbackActivity)
  {
      activity = paramSettingFeedbackActivity;
  }

  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    // Only messages with what == 1 reach the activity. Other messages get only the base handling.
    if (paramMessage.what == 1)
      activity.onHandlerMessage();
  }

  final SettingFeedbackActivity activity;
}
