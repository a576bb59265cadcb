/*
 * When a feedback message is selected, removes it from the activity's list and redraws the list
 * from the remaining items.
 */
package com.ixvirio.mall.classes.settings;

import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.classes.settings.feedback.FeedbackListener;

class FeedbackRemoveListener implements FeedbackListener
{
    FeedbackRemoveListener(SettingFeedbackActivity activity)
    {
        this.activity = activity;
    }

    public void onFeedbackSelected(ChatMessage message) {
        // When there is no list yet, nothing is removed or redrawn.
        if (activity.feedbackItems != null) {
            activity.feedbackItems.remove(message);
            activity.updateFeedbackList(activity.feedbackItems.toArray());
        }
    }

    final SettingFeedbackActivity activity;
}
