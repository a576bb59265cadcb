/*
 * Reads package info for the APK at apkPath and asks the checker for a download URL. With a URL it
 * starts a download to that same path; with none it posts what=4 and the path to the handler.
 */
package com.ixvirio.mall.classes.pay.securepay;

import android.content.pm.PackageInfo;
import android.os.Message;

class InstallCheckRunnable
  implements Runnable
{
  final String apkPath;
  final AlipayInstallChecker helper;

  InstallCheckRunnable(AlipayInstallChecker helper, String apkPath)
  {
    this.helper = helper;
    this.apkPath = apkPath;
  }

  @Override
  public void run()
  {
    PackageInfo packageInfo = AlipayInstallChecker.getPackageInfo(this.helper.context, this.apkPath);
    String downloadUrl = this.helper.getDownloadUrl(packageInfo);
    if (downloadUrl != null)
    {
      ApkDownloader downloader = new ApkDownloader();
      downloader.setUrl(downloadUrl);
      // The download is written to apkPath, the same path the handler later hands to the install
      // dialog.
      downloader.setDestination(this.apkPath);
      downloader.setListener(new DownloadCallback(this));
      downloader.start();
      // Returning here keeps the what=4 message from being sent as well; the outcome arrives later
      // through DownloadCallback as 2 or 3.
      return;
    }
    Message msg = this.helper.handler.obtainMessage(4, this.apkPath);
    this.helper.handler.sendMessage(msg);
  }
}
