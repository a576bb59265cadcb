/*
 * Companion service that keeps MessageService running and hosts app-wide log collection. Each
 * start command starts MessageService if the user is logged in, and syncs the clock when the
 * "adjustTime" extra is true. onDestroy restarts MessageService the same way unless the app is
 * exiting. A watchdog thread posts message 1 to ProtectServiceHandler with a two-minute delay and
 * then blocks until woken. A LogCatReceiver feeds LOG_ACTION broadcasts into LogQueue. The thread,
 * its pending message, the receiver and LogWriter are all released in onDestroy.
 */
package com.ixvirio.mall.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.utils.log.LogConfig;
import com.ixvirio.mall.utils.log.LogQueue;
import com.ixvirio.mall.utils.log.LogWriter;

public class ProtectService extends Service {

	WatchdogThread		watchdogThread;
	private Handler watchdogHandler;

	// Posts a delayed message to the handler, then waits until woken up
	class WatchdogThread extends Thread {
		private boolean running = true;

		/**
		 * Clearing the flag alone would leave the thread blocked in wait(). The interrupt ends the
		 * wait, waitForSignal catches the InterruptedException, and the loop then sees running as
		 * false.
		 */
		public void stopRunning() {
			running = false;
			interrupt();
		}

		@Override
		public void run() {
			while (running) {
				Message msg = watchdogHandler.obtainMessage();
				msg.what = 1;
				watchdogHandler.sendMessageDelayed(msg, 120000);
				// Without a wakeUp or an interrupt, the thread stays blocked after posting one
				// message; each wakeUp lets the loop post the next one.
				waitForSignal();
			}
		}

		/**
		 * wait() and notify() must be called while holding this object's monitor, hence both
		 * methods are synchronized.
		 */
		public synchronized void waitForSignal() {
			try {
				wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		public synchronized void wakeUp() {
			notify();
		}
	}

	private class BinderDeathListener implements IBinder.DeathRecipient {
		private IBinder	binder;

		public BinderDeathListener(IBinder binder) {
			this.binder = binder;
		}

		@Override
		public void binderDied() {
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		linkDeathRecipient(new Binder());

		// The handler must exist before the thread starts, because run() posts to it immediately.
		watchdogHandler = new ProtectServiceHandler(this);
		watchdogThread = new WatchdogThread();
		watchdogThread.start();
		super.onCreate();

		logReceiver = new LogCatReceiver();

		IntentFilter filter = new IntentFilter();
		filter.addAction(LOG_ACTION);

		registerReceiver(logReceiver, filter);

		// The same condition guards LogWriter.release in onDestroy, so init and release stay
		// paired.
		if (LogConfig.enabled
				&& (LogConfig.writeFile || LogConfig.broadcastLogs))
			LogWriter.init(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startMessageService(this);

		// Any exception from the sync is caught so that a failed time request doesn't abort the
		// start command.
		if (intent != null && intent.getBooleanExtra("adjustTime", false)) {
			try {
				syncTime();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return Service.START_STICKY;
	}

	public void startMessageService(Context context) {
		if (AccountManager.getInstance().isLoggedIn()) {
			Intent startServicesIntent = new Intent();
			startServicesIntent.setClass(context, MessageService.class);
			context.startService(startServicesIntent);
		}
	}

	@Override
	public void onDestroy() {
		if (!Ixvirio.isExit) {
			startMessageService(this);
		}

		// The thread is stopped and joined before the handler is nulled, so it can't post to a
		// null handler. Any pending message 1 is then removed so it won't fire after destruction.
		watchdogThread.stopRunning();
		try {
			watchdogThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		if (watchdogHandler.hasMessages(1)) {
			watchdogHandler
					.removeMessages(1);
		}
		watchdogHandler = null;
		super.onDestroy();

		unregisterReceiver(logReceiver);

		if (LogConfig.enabled
				&& (LogConfig.writeFile || LogConfig.broadcastLogs))
			LogWriter.release();

		LogQueue.release();
	}

	public boolean linkDeathRecipient(IBinder binder) {
		boolean result = true;
		BinderDeathListener listener = new BinderDeathListener(binder);
		try {
			binder.linkToDeath(listener, 0);
		} catch (RemoteException e) {
			e.printStackTrace();
		}

		return result;
	}

	private void syncTime() {
		NetRequest request = new NetRequest(new TimeAdjustCallback(this, this));
		request.send();
	}

	class LogCatReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}

			String action = intent.getAction();
			// The queued entry is the "data" extra, which is null when the broadcast didn't carry
			// it.
			if (action != null && action.equals(LOG_ACTION)) {
				String logData = intent.getStringExtra("data");
				LogQueue.getInstance().enqueue(logData);
			}
		}
	}

	private static final String	LOG_ACTION			= "com.ixvirio.mall.log.LogCatService";
	private LogCatReceiver		logReceiver;
}
