/*
 * Dialog button handler that copies preset text into the feedback input and closes the dialog.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class FeedbackPresetListener implements View.OnClickListener
{
    FeedbackPresetListener(SettingFeedbackActivity activity, String text, ConfirmDialog dialog)
    {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

        public void onClick(View v)
    {
        // A null text leaves the input as it is, but the dialog still closes.
        if (text != null)
            activity.inputEdit.setText(text);

        dialog.dismiss();
    }

    final SettingFeedbackActivity activity;
    final String text;
    final ConfirmDialog dialog;
}
