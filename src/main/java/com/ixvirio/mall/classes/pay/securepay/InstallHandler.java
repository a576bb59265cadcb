package com.ixvirio.mall.classes.pay.securepay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class InstallHandler extends Handler
{
  final AlipayInstallChecker helper;

  InstallHandler(AlipayInstallChecker paramAlipayInstallChecker)
  {
    this.helper = paramAlipayInstallChecker;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    try
    {
      Log.e("MobileSecurePayHelper", "msg = " + paramMessage);
      switch (paramMessage.what)
      {
      // download finished, download failed, or nothing to download
      case 2:
      case 3:
      case 4:
        {
          Log.i("MobileSecurePayHelper", "show Install dialog");
          this.helper.showInstallPrompt();
          String str = (String)paramMessage.obj;
          this.helper.showInstallDialog(this.helper.context, str);
          break;
        }
      default:
        break;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
