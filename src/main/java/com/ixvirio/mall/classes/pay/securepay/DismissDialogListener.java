/*
 * Click listener that dismisses the confirm dialog it was given and does nothing else, so closing
 * the dialog starts no install.
 */
package com.ixvirio.mall.classes.pay.securepay;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DismissDialogListener
  implements View.OnClickListener
{
  final ConfirmDialog dialog;
  final AlipayInstallChecker helper;

  DismissDialogListener(AlipayInstallChecker helper, ConfirmDialog dialog)
  {
    this.helper = helper;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v)
  {
    this.dialog.dismiss();
  }
}
