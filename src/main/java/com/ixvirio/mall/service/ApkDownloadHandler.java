/*
 * Runs on the looper of the thread that constructs it and turns download messages into
 * notification changes on the shared DownloadService. Progress messages redraw the notification,
 * completion cancels it and installs the file, and codes 9 and 10 only cancel it. Every handled
 * case writes back to the service's progress field.
 */
package com.ixvirio.mall.service;

import android.os.Handler;
import android.os.Message;

import com.ixvirio.mall.R;

import java.io.File;

class ApkDownloadHandler extends Handler {
    final DownloadService service;

    ApkDownloadHandler(DownloadService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                long progress = msg.getData().getLong("process_progress");
                // The notification is redrawn only when the percent changed. With a stored 35 and
                // an incoming 40, the text becomes the downloaded label followed by 40%, the bar
                // is set to 40 of 100, and the notification is posted again under the same id,
                // which replaces the shown one.
                if (progress != this.service.progress) {
                    this.service.remoteViews.setTextViewText(R.id.tvProcess, this.service.getString(R.string.service_downloaded) + progress + "%");
                    this.service.remoteViews.setProgressBar(R.id.pbDownload, 100, (int) progress, false);
                    // The edited remote views are reattached before notify so the update shows the
                    // new layout.
                    this.service.notification.contentView = this.service.remoteViews;
                    this.service.notificationManager.notify(this.service.notificationId, this.service.notification);
                    this.service.progress = (int) progress;
                } else {

                    this.service.progress = (int) progress;
                }
                break;
            case 1:
                this.service.progress = 0;
                this.service.notificationManager.cancel(this.service.notificationId);
                // msg.obj must be the downloaded file's path as a String; the notification is
                // cancelled before the install starts.
                this.service
                        .installApk(new File((String) msg.obj), this.service);
                break;
            case 9:
                this.service.progress = 0;
                this.service.notificationManager.cancel(this.service.notificationId);
                break;
            case 10:
                this.service.progress = 0;
                this.service.notificationManager.cancel(this.service.notificationId);
                break;
        }
    }
}
