package com.ixvirio.mall.classes.register;

import android.view.View;

class ClearTextListener
  implements View.OnClickListener
{
  final FastRegisterActivity activity;

  ClearTextListener(FastRegisterActivity paramFastRegisterActivity)
  {
    this.activity = paramFastRegisterActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.msgVerifyEdit.setText("");
  }
}
