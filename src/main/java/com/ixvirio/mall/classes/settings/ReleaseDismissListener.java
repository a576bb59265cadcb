/*
 * Button handler for the release dialog that only dismisses the dialog and leaves the release
 * screen open.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class ReleaseDismissListener implements View.OnClickListener
{
    ReleaseDismissListener(SettingReleaseActivity activity, AvatarDialog avatarDialog)
    {
        this.activity = activity;
        this.dialog = avatarDialog;
    }

        public void onClick(View v)
    {
        dialog.dismiss();
    }

    final SettingReleaseActivity activity;
    final AvatarDialog dialog;
}
