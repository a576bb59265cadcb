/*
 * Shows the phone field's cursor on tap, undoing the hidden cursor that bindListeners sets when
 * the fast registration screen opens.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

class PhoneFieldClickListener
  implements View.OnClickListener
{
  final FastRegisterActivity activity;

  PhoneFieldClickListener(FastRegisterActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    this.activity.phoneEdit.setCursorVisible(true);
  }
}
