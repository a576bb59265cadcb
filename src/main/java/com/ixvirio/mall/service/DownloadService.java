/*
 * Runs an update download in the background and shows its progress in a custom notification.
 * onStartCommand builds the notification and a DownloadHandler on the main looper, then starts a
 * DownloadThread with the intent's "url" extra. The handler's message codes drive the UI work:
 * show a toast, redraw the progress bar from the shared progress field, or cancel the notification
 * and stop the service. Code 2 also hands the File in msg.obj to the package installer.
 */
package com.ixvirio.mall.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.settings.AboutActivity;

import java.io.File;

public class DownloadService extends Service {

	DownloadHandler handler;
	File downloadFile = null;
	boolean downloading = false;
	/**
	 * Drawn against a maximum of 100 by message code 3; code 2 resets it to 0 when the download
	 * finishes.
	 */
	int progress = 0;
	Notification notification;
	NotificationManager notificationManager;
	RemoteViews remoteViews;
	/**
	 * A fixed id shared by every notify and cancel, so progress updates replace the one entry and
	 * a cancel removes it.
	 */
	int notificationId = 1234;

	class DownloadHandler extends Handler {

		private Context context;

		public DownloadHandler(Looper looper, Context context) {
			super(looper);
			this.context = context;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg != null) {
				switch (msg.what) {
				// Download finished: msg.obj must be the downloaded File. The notification is
				// removed before the installer opens, and the service then stops itself.
				case 2:
					progress = 0;
					notificationManager.cancel(notificationId);
					installApk((File) msg.obj, context);
					stopSelf();
					break;
				case 0:
					// msg.obj must be non-null here, because toString is called on it.
					Toast.makeText(context, msg.obj.toString(),
							Toast.LENGTH_SHORT).show();
					break;
				case 3:
					// 更新通知内容
					remoteViews.setTextViewText(R.id.tvProcess,
							getString(R.string.service_downloaded) + progress
									+ "%");
					remoteViews.setProgressBar(R.id.pbDownload, 100, progress,
							false);
					// Reassigning the content view and notifying with the same id redraws the
					// existing notification instead of adding a new one.
					notification.contentView = remoteViews;
					notificationManager.notify(notificationId, notification);
					break;
				case 4:// 取消
					notificationManager.cancel(notificationId);
					// msg.obj is optional on cancel; a null obj stops the service without a toast.
					if (msg.obj != null) {
						Toast.makeText(context, msg.obj.toString(),
								Toast.LENGTH_SHORT).show();
					}
					stopSelf();
					break;
				default:
					break;
				}
			}
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notification = new Notification();
			notification.icon = android.R.drawable.stat_sys_download;
			notification.tickerText = getString(R.string.app_name)
					+ getString(R.string.service_update);
			notification.when = System.currentTimeMillis();
			notification.defaults = Notification.DEFAULT_LIGHTS;
			// 创建RemoteViews
			remoteViews = new RemoteViews(getPackageName(),
					R.layout.service_update);
			notification.contentView = remoteViews;
			// 创建Notification绑定的PendingIntent,即点击后启动的界面。
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					new Intent(this, AboutActivity.class), 0);
			// Attaches the tap target, which opens AboutActivity, with an empty title and text
			// because the custom RemoteViews supplies the content.
			notification.setLatestEventInfo(this, "", "", contentIntent);
			notificationManager.notify(notificationId, notification);
			// onStartCommand runs on the main thread, so Looper.myLooper() binds the handler to
			// the main looper. Each start replaces the previous handler and notification.
			handler = new DownloadHandler(Looper.myLooper(), this);
			// Posts code 3 so the notification first shows the progress field before the thread
			// starts; on a fresh service that value is 0. The 0 passed as obj is not read by case
			// 3.
			Message msg = handler.obtainMessage(3, 0);
			handler.sendMessage(msg);
			startDownload(intent.getStringExtra("url"));
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void startDownload(String url) {
		DownloadThread downloadThread = new DownloadThread(this, url);
		downloadThread.start();
	}

	void installApk(File file, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// FLAG_ACTIVITY_NEW_TASK is required because the context is a Service, not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
