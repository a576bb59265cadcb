package com.ixvirio.mall.classes.settings;

import com.ixvirio.mall.classes.settings.feedback.FeedbackTextMessage;

import java.util.Comparator;

class FeedbackComparator implements Comparator<FeedbackTextMessage>
{
    FeedbackComparator(SettingFeedbackActivity activity)
    {
        this.activity = activity;
    }

    public int compare(FeedbackTextMessage first, FeedbackTextMessage second) {
        return compareFeedback(first, second);
    }

    public int compareFeedback(FeedbackTextMessage first, FeedbackTextMessage second) {
        // Oldest first, as the chat reads downwards: a fetched batch goes after the shown items.
        return first.getTimestamp() - second.getTimestamp();
    }

    final SettingFeedbackActivity activity;
}
