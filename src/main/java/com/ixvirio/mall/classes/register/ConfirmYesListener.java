package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class ConfirmYesListener
  implements View.OnClickListener
{
  final RegisterActivity activity;
  final ConfirmDialog dialog;

  ConfirmYesListener(RegisterActivity paramRegisterActivity, ConfirmDialog paramConfirmDialog)
  {
    this.activity = paramRegisterActivity;
    this.dialog = paramConfirmDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
    this.activity.avatarView.performClick();
  }
}
