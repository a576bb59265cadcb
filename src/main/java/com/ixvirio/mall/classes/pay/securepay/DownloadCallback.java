package com.ixvirio.mall.classes.pay.securepay;

import android.os.Message;

class DownloadCallback
  implements ApkDownloader.DownloadListener
{
  final InstallCheckRunnable task;

  DownloadCallback(InstallCheckRunnable paramInstallCheckRunnable)
  {
    this.task = paramInstallCheckRunnable;
  }

  @Override
  public void onDownloadComplete()
  {
    Message localMessage = this.task.helper.handler.obtainMessage(2, this.task.apkPath);
    this.task.helper.handler.sendMessage(localMessage);
  }

  @Override
  public void onDownloadFailed()
  {
    Message localMessage = this.task.helper.handler.obtainMessage(3, this.task.apkPath);
    this.task.helper.handler.sendMessage(localMessage);
  }

  @Override
  public void onProgress(float paramFloat)
  {
  }
}
