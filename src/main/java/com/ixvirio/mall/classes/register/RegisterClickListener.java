/*
 * Click listener that forwards every tap to the activity's submitForm with no checks of its own.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

class RegisterClickListener
  implements View.OnClickListener
{
  final RegisterActivity activity;

  RegisterClickListener(RegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.submitForm();
  }
}
