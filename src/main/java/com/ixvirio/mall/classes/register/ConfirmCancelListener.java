package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class ConfirmCancelListener
  implements View.OnClickListener
{
  final RegisterActivity activity;
  final ConfirmDialog dialog;

  ConfirmCancelListener(RegisterActivity paramRegisterActivity, ConfirmDialog paramConfirmDialog)
  {
    this.activity = paramRegisterActivity;
    this.dialog = paramConfirmDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
