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

  ApkInstallClickListener(AlipayInstallChecker paramAlipayInstallChecker, ConfirmDialog paramConfirmDialog, String paramString, Context paramContext)
  {
    this.checker = paramAlipayInstallChecker;
    this.dialog = paramConfirmDialog;
    this.apkPath = paramString;
    this.context = paramContext;
  }

  @Override
  public void onClick(View paramView)
  {
    this.dialog.dismiss();
    PayUiHelper.recordEvent("777", this.apkPath);
    Intent localIntent = new Intent("android.intent.action.VIEW");
    localIntent.addFlags(268435456);
    localIntent.setDataAndType(Uri.parse("file://" + this.apkPath), "application/vnd.android.package-archive");
    this.context.startActivity(localIntent);
  }
}
