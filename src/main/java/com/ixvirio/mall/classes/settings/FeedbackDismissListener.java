/*
 * Button handler that dismisses the given confirm dialog on click; the activity reference is only
 * stored.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class FeedbackDismissListener implements View.OnClickListener
{
    FeedbackDismissListener(SettingFeedbackActivity activity, ConfirmDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

        public void onClick(View v)
    {
        dialog.dismiss();
    }

    final SettingFeedbackActivity activity;
    final ConfirmDialog dialog;
}
