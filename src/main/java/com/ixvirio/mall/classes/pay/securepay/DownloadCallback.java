/*
 * Turns download results into messages for the checker's handler. Completion posts what=2 and
 * failure posts what=3, each carrying the APK path, so the reaction runs on the handler's thread.
 */
package com.ixvirio.mall.classes.pay.securepay;

import android.os.Message;

class DownloadCallback
  implements ApkDownloader.DownloadListener
{
  final InstallCheckRunnable task;

  DownloadCallback(InstallCheckRunnable task)
  {
    this.task = task;
  }

  @Override
  public void onDownloadComplete()
  {
    Message msg = this.task.helper.handler.obtainMessage(2, this.task.apkPath);
    this.task.helper.handler.sendMessage(msg);
  }

  @Override
  public void onDownloadFailed()
  {
    Message msg = this.task.helper.handler.obtainMessage(3, this.task.apkPath);
    this.task.helper.handler.sendMessage(msg);
  }

  /**
   * Progress updates are ignored; only the final outcome produces a message.
   */
  @Override
  public void onProgress(float progress)
  {
  }
}
