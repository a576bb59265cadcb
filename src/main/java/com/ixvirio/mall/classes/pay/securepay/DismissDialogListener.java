package com.ixvirio.mall.classes.pay.securepay;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DismissDialogListener
  implements View.OnClickListener
{
  final ConfirmDialog dialog;
  final AlipayInstallChecker helper;

  DismissDialogListener(AlipayInstallChecker paramAlipayInstallChecker, ConfirmDialog paramConfirmDialog)
  {
    this.helper = paramAlipayInstallChecker;
    this.dialog = paramConfirmDialog;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
