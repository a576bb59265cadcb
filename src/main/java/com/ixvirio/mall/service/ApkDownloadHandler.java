package com.ixvirio.mall.service;

import android.os.Handler;
import android.os.Message;

import com.ixvirio.mall.R;

import java.io.File;

class ApkDownloadHandler extends Handler {
    final DownloadService service;

    ApkDownloadHandler(DownloadService paramApkDownloadService) {
        this.service = paramApkDownloadService;
    }

    @Override
    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        switch (paramMessage.what) {
            case 0:
                long l = paramMessage.getData().getLong("process_progress");
                if (l != this.service.progress) {
                    this.service.remoteViews.setTextViewText(R.id.tvProcess, this.service.getString(R.string.service_downloaded) + l + "%");
                    this.service.remoteViews.setProgressBar(R.id.pbDownload, 100, (int) l, false);
                    this.service.notification.contentView = this.service.remoteViews;
                    this.service.notificationManager.notify(this.service.notificationId, this.service.notification);
                    this.service.progress = (int) l;
                } else {

                    this.service.progress = (int) l;
                }
                break;
            case 1:
                this.service.progress = 0;
                this.service.notificationManager.cancel(this.service.notificationId);
                this.service
                        .installApk(new File((String) paramMessage.obj), this.service);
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
