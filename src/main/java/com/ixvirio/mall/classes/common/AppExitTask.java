/*
 * Runs the last step of shutting down the app. It stops the message and download services. On API
 * 8 or later it also stops the protect service and asks the system to kill the background process
 * with the daemon suffix. It then kills its own process. AppManager.exitApp posts it to a handler
 * after all activities are finished.
 */
package com.ixvirio.mall.classes.common;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixvirio.mall.service.DownloadService;
import com.ixvirio.mall.service.MessageService;
import com.ixvirio.mall.service.ProtectService;

class AppExitTask implements Runnable {
    final AppManager appManager;
    final Context context;

    AppExitTask(AppManager appManager, Context context) {
        this.appManager = appManager;
        this.context = context;
    }

    @Override
    public void run() {
        // The services and the daemon are stopped before killProcess ends this process.
        context.stopService(new Intent(context, MessageService.class));
        context.stopService(new Intent(context, DownloadService.class));

        ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // killBackgroundProcesses was added in API level 8, so this guard keeps that call and the
        // protect-service stop off older releases.
        if (Build.VERSION.SDK_INT >= 8) {
            context.stopService(new Intent(context, ProtectService.class));
            activityMgr.killBackgroundProcesses("com.ixvirio.mall:daemon");
        }
        android.os.Process.killProcess(android.os.Process.myPid());// 直接干掉主进程
        System.exit(0);
    }

}
