/*
 * Reports the upload of a feedback photo. A progress dialog shows while sending. On success the
 * photo is marked status 1, stored, appended to the list and redrawn. On an error the dialog
 * closes and the activity's error dialog opens with null.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.settings.feedback.FeedbackPhoto;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class FeedbackPhotoCallback extends NetworkErrorHandler
{
    FeedbackPhotoCallback(SettingFeedbackActivity activity, Context context, FeedbackPhoto feedbackPhoto)
    {
        super(context);

        this.photo = feedbackPhoto;
        this.activity = activity;
    }

    public void onPrepare()
    {
        activity.showProgressDialog(activity.getString(R.string.sending), false);
    }

    public void logResponse(JSONObject response)
    {
        activity.dismissProgressDialog();

        // Status is set before saving so the stored copy carries it.
        photo.setStatus(Integer.valueOf(1));

        activity.dataManager.saveMessage(photo);
        activity.feedbackItems.add(photo);
        activity.updateFeedbackList(activity.feedbackItems.toArray());

        activity.showSendConfirm();
    }

    public void handleErrorCode(int errCode)
    {
        activity.dismissProgressDialog();
        super.handleErrorCode(errCode);
        activity.showErrorDialog(null);
    }

    final SettingFeedbackActivity activity;
    final FeedbackPhoto photo;
}
