package com.ixvirio.mall.classes.pay.securepay;

import android.content.pm.PackageInfo;
import android.os.Message;

class InstallCheckRunnable
  implements Runnable
{
  final String apkPath;
  final AlipayInstallChecker helper;

  InstallCheckRunnable(AlipayInstallChecker paramAlipayInstallChecker, String paramString)
  {
    this.helper = paramAlipayInstallChecker;
    this.apkPath = paramString;
  }

  @Override
  public void run()
  {
    PackageInfo localPackageInfo = AlipayInstallChecker.getPackageInfo(this.helper.context, this.apkPath);
    String str = this.helper.getDownloadUrl(localPackageInfo);
    if (str != null)
    {
      ApkDownloader localApkDownloader = new ApkDownloader();
      localApkDownloader.setUrl(str);
      localApkDownloader.setDestination(this.apkPath);
      localApkDownloader.setListener(new DownloadCallback(this));
      localApkDownloader.start();
      return;
    }
    Message localMessage2 = this.helper.handler.obtainMessage(4, this.apkPath);
    this.helper.handler.sendMessage(localMessage2);
  }
}
