package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class ConfirmRegisterListener
  implements View.OnClickListener
{
  final RegisterActivity activity;
  final String code;
  final ConfirmDialog dialog;
  final String phone;

  ConfirmRegisterListener(RegisterActivity paramRegisterActivity, ConfirmDialog paramConfirmDialog, String paramString1, String paramString2)
  {
    this.activity = paramRegisterActivity;
    this.dialog = paramConfirmDialog;
    this.phone = paramString1;
    this.code = paramString2;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
    RegisterActivity.submitRegistration(this.activity, this.phone, this.code);
  }
}
