package com.ixvirio.mall.classes.settings;

import com.ixvirio.mall.classes.settings.feedback.FeedbackTextMessage;

import java.util.Comparator;

class FeedbackComparator implements Comparator<FeedbackTextMessage>
{
    FeedbackComparator(SettingFeedbackActivity paramSettingFeedbackActivity)
    {
        this.activity = paramSettingFeedbackActivity;
    }

    public int compare(FeedbackTextMessage first, FeedbackTextMessage second) {
        return compareFeedback(first, second);
    }

    public int compareFeedback(FeedbackTextMessage first, FeedbackTextMessage second) {
        // Newest first: compare(200, 100) returns 100 - 200 = -100, so the item with timestamp 200
        // sorts ahead.
        return second.getTimestamp() - first.getTimestamp();
    }

    final SettingFeedbackActivity activity;
}
