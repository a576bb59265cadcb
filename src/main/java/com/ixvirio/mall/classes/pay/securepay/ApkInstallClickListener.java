/*
 * Handles the confirm button of an install dialog. It closes the dialog, records event "777" with
 * the APK path, then asks the system to open that file as an Android package archive.
 */
package com.ixvirio.mall.classes.pay.securepay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class ApkInstallClickListener
  implements View.OnClickListener
{
  final String apkPath;
  final AlipayInstallChecker checker;
  final Context context;
  final ConfirmDialog dialog;

  ApkInstallClickListener(AlipayInstallChecker checker, ConfirmDialog dialog, String apkPath, Context context)
  {
    this.checker = checker;
    this.dialog = dialog;
    this.apkPath = apkPath;
    this.context = context;
  }

  @Override
  public void onClick(View v)
  {
    this.dialog.dismiss();
    PayUiHelper.recordEvent("777", this.apkPath);
    Intent intent = new Intent("android.intent.action.VIEW");
    // Without this flag, starting an activity from a Context that is not an Activity throws, so
    // the listener works with any context it is given.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setDataAndType(Uri.parse("file://" + this.apkPath), "application/vnd.android.package-archive");
    this.context.startActivity(intent);
  }
}
