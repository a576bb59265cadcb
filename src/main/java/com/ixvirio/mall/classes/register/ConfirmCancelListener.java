/*
 * Cancel action for a confirmation dialog on the registration screen: a click only dismisses the
 * dialog, leaving the activity and its entered data untouched.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class ConfirmCancelListener
  implements View.OnClickListener
{
  final RegisterActivity activity;
  final ConfirmDialog dialog;

  ConfirmCancelListener(RegisterActivity activity, ConfirmDialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
