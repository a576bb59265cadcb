/*
 * Confirm action that holds the phone and code captured when the dialog was built. A click
 * dismisses the dialog and then passes those values to RegisterActivity.submitRegistration, so
 * later edits to the fields do not change what is submitted.
 */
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

  ConfirmRegisterListener(RegisterActivity activity, ConfirmDialog dialog, String phone, String code)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.phone = phone;
    this.code = code;
  }

  @Override
  public void onClick(View v)
  {
    this.dialog.dismiss();
    RegisterActivity.submitRegistration(this.activity, this.phone, this.code);
  }
}
