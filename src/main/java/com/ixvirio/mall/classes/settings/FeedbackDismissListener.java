package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * Button handler for a feedback confirm dialog. It only closes the dialog and leaves the activity
 * unchanged.
 */
class FeedbackDismissListener implements View.OnClickListener
{
    FeedbackDismissListener(SettingFeedbackActivity paramSettingFeedbackActivity, ConfirmDialog paramCustomDialog)
    {
        this.activity = paramSettingFeedbackActivity;
        this.dialog = paramCustomDialog;
    }

        public void onClick(View paramView)
    {
        dialog.dismiss();
    }

    final SettingFeedbackActivity activity;
    final ConfirmDialog dialog;
}
