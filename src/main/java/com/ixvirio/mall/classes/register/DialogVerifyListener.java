package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class DialogVerifyListener
  implements View.OnClickListener
{
  final FastRegisterActivity activity;
  final AvatarDialog dialog;
  final String phone;

  DialogVerifyListener(FastRegisterActivity paramFastRegisterActivity, AvatarDialog paramAvatarDialog, String paramString)
  {
    this.activity = paramFastRegisterActivity;
    this.dialog = paramAvatarDialog;
    this.phone = paramString;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
    this.activity.startCountdown();
    this.activity.requestVerifyCode(this.phone);
  }
}
