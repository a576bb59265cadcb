/*
 * Dialog click listener whose onClick does nothing for any dialog or button.
 */
package com.ixvirio.mall.classes.settings;

import android.content.DialogInterface;

class ReleaseNoOpDialogListener implements DialogInterface.OnClickListener
{
  ReleaseNoOpDialogListener(SettingReleaseActivity activity)
  {
      this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
  }

  final SettingReleaseActivity activity;
}
