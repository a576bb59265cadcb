/*
 * Opens the reset password screen from the release dialog with the extra "from" set to "release",
 * then closes the dialog and finishes the release screen.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;
import com.ixvirio.mall.classes.settings.account.ResetPasswordActivity;

class ReleaseResetPasswordListener implements android.view.View.OnClickListener
{
    ReleaseResetPasswordListener(SettingReleaseActivity inactivity, AvatarDialog avatarDialog)
    {
        activity = inactivity;
        dialog = avatarDialog;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra("from", "release");
        activity.startActivity(intent);
        // The animation call follows startActivity so that it applies to this transition.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        dialog.dismiss();
        activity.finish();
    }

    final SettingReleaseActivity activity;
    final AvatarDialog dialog;
}
