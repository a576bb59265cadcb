package com.ixvirio.mall.classes.register;

import android.view.View;

class PhoneFieldClickListener
  implements View.OnClickListener
{
  final FastRegisterActivity activity;

  PhoneFieldClickListener(FastRegisterActivity paramFastRegisterActivity)
  {
    this.activity = paramFastRegisterActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.phoneEdit.setCursorVisible(true);
  }
}
