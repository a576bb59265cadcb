/*
 * Clear button for the SMS verification code field: a click empties msgVerifyEdit on the fast
 * registration screen.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

class ClearTextListener
  implements View.OnClickListener
{
  final FastRegisterActivity activity;

  ClearTextListener(FastRegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.msgVerifyEdit.setText("");
  }
}
