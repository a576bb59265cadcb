/*
 * Receives the status messages posted for an APK install check. For codes 2, 3 and 4 it shows the
 * install prompt and then the install dialog for the path in msg.obj; other codes are ignored.
 */
package com.ixvirio.mall.classes.pay.securepay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class InstallHandler extends Handler
{
  final AlipayInstallChecker helper;

  InstallHandler(AlipayInstallChecker helper)
  {
    this.helper = helper;
  }

  @Override
  public void handleMessage(Message msg)
  {
    // Any exception from building or showing the dialogs is printed here and does not propagate
    // out of handleMessage.
    try
    {
      Log.e("MobileSecurePayHelper", "msg = " + msg);
      switch (msg.what)
      {
      // download finished, download failed, or nothing to download
      case 2:
      case 3:
      case 4:
        {
          Log.i("MobileSecurePayHelper", "show Install dialog");
          this.helper.showInstallPrompt();
          // DownloadCallback and InstallCheckRunnable both put the APK path string in obj for
          // these codes.
          String apkPath = (String)msg.obj;
          this.helper.showInstallDialog(this.helper.context, apkPath);
          break;
        }
      default:
        break;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
