/*
 * Cancel button of the confirm-phone dialog shown by FastRegisterActivity: it dismisses the
 * dialog, so no countdown starts and no code is requested.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class DialogCancelListener
  implements View.OnClickListener
{
  final FastRegisterActivity activity;
  final AvatarDialog dialog;

  DialogCancelListener(FastRegisterActivity activity, AvatarDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
