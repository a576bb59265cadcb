package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class DialogCancelListener
  implements View.OnClickListener
{
  final FastRegisterActivity activity;
  final AvatarDialog dialog;

  DialogCancelListener(FastRegisterActivity paramFastRegisterActivity, AvatarDialog paramAvatarDialog)
  {
    this.activity = paramFastRegisterActivity;
    this.dialog = paramAvatarDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
