package com.ixvirio.mall.classes.register;

import android.view.View;

class RegisterClickListener
  implements View.OnClickListener
{
  final RegisterActivity activity;

  RegisterClickListener(RegisterActivity paramRegisterActivity)
  {
    this.activity = paramRegisterActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    this.activity.submitForm();
  }
}
