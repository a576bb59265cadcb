/*
 * Long-lived service that keeps the app's socket connection and turns pushed messages into system
 * notifications. onCreate registers MessageReceiver for the JPush re-broadcast action and the
 * socket's auth-failed and message actions. It starts the socket when the user is logged in and
 * socket use isn't disabled. The receiver plays a sound and builds a notification for push
 * messages; an auth failure shows a dialog, clears the account and stops the socket. Unless the
 * app is exiting, onDestroy schedules a restart in two minutes and starts ProtectService.
 */
package com.ixvirio.mall.service;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.AppManager;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.router.NotificationRouteParser;
import com.ixvirio.mall.classes.common.router.Route;
import com.ixvirio.mall.classes.common.router.module.ModuleIntentBuilder;
import com.ixvirio.mall.classes.common.router.module.PushViewHolder;
import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.classes.startup.LauncherActivity;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.net.socket.SocketManager;
import com.ixvirio.mall.utils.CalendarUtil;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.ModuleNavigator;
import com.ixvirio.mall.utils.ResourceUtil;
import com.ixvirio.mall.utils.StringUtil;
import com.ixvirio.mall.utils.voice.VoicePlayer;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageService extends Service {

	/**
	 * Must match the action JPushReceiver broadcasts and the action added to this service's
	 * filter, or pushed messages never reach MessageReceiver.
	 */
	public static final String MESSAGE_RECEIVED_ACTION = "com.ixvirio.mall.JPUSH_RECIEIVED_ACTION";
	private MessageReceiver messageReceiver = new MessageReceiver();
	private LocalBinder binder = new LocalBinder(this);
	/**
	 * Static, so it is shared by every instance of the service; resetRetryCount sets it back to 0.
	 */
	private static int retryCount = 0;

	public static void resetRetryCount() {
		retryCount = 0;
	}

	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction() != null) {

				final String action = intent.getAction();
				final String message = intent.getStringExtra("message");
				final String extra = intent.getStringExtra("extra");
				String pushSound = "";
				// notifId stays 0 when extra is missing or not JSON, and optInt also yields 0 when
				// "notifyId" is absent.
				int notifId = 0;
				if (!StringUtil.isEmpty(extra)) {
					try {
						JSONObject extraJson = new JSONObject(extra);
						if (extraJson.has("pushSound")) {
							pushSound = extraJson.optString("pushSound");
						}
						notifId = extraJson.optInt("notifyId");

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				final String pushSoundType = intent
						.getStringExtra("pushSound");

				// Only the JPush action leads to a notification. A broadcast on
				// SocketManager.messageReceivedAction matches neither branch and is ignored by
				// this receiver.
				if (MESSAGE_RECEIVED_ACTION.equals(action)) {
					// The sound plays only when extra carried "pushSound" equal to "default".
					if (pushSound != null && pushSound.equals("default")) {
						VoicePlayer.getInstance().play(2);
					}
					showNotification(context, message, extra, notifId);
				} else if (intent.getAction().equals(
						SocketManager.authFailedAction)) {
					Activity activity = AppManager.getInstance()
							.getCurrentActivity();
					// The dialog needs a live BaseActivity in front. If there is none, the account
					// is still cleared and the socket still stopped.
					if (activity != null
							&& activity instanceof com.ixvirio.mall.classes.common.BaseActivity
							&& !activity.isFinishing()) {
						((BaseActivity) activity)
								.showAuthFailedDialog(context
										.getString(R.string.auth_failed));
					}
					AccountManager.clear();
					stopSocket();
				}
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		LogUtil.debug("Message service Create!");

		IntentFilter filter = new IntentFilter();
		filter.addAction(SocketManager.authFailedAction);
		filter.addAction(SocketManager.messageReceivedAction);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		// Only the app's own broadcasts reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(messageReceiver, filter);
		}
		if (AccountManager.getInstance().isLoggedIn() && !AccountManager.getInstance().isSocketDisabled()) {
			startSocket();
		}

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to recreate the service after it is killed. Once the app is
		// exiting, START_NOT_STICKY lets it stay stopped.
		int startResult = Service.START_NOT_STICKY;

		if (!Ixvirio.isExit) {
			startResult = Service.START_STICKY;

			// Restarts the socket on every start command while logged in, unless getConnectState()
			// is 2.
			if (AccountManager.getInstance().isLoggedIn()
					&& SocketManager.getInstance().getConnectState() != 2) {
				startSocket();
			}

			if (intent != null) {
				LogUtil.debug("action=" + intent.getAction());
				LogUtil.debug("from=" + intent.getStringExtra("from"));
				LogUtil.debug("time=" + CalendarUtil.format(Calendar.getInstance()));
			}
		}

		return startResult;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		LogUtil.debug("Message service Destory!");
		// Pairs with the registration in onCreate; a receiver left registered by a destroyed
		// service leaks.
		unregisterReceiver(messageReceiver);
		stopSocket();

		// While the app isn't exiting, two restart paths are set up: an alarm that starts this
		// service again and an immediate start of ProtectService.
		if (!Ixvirio.isExit) {
			scheduleRestart();
			startProtectService(this);
		}

		super.onDestroy();
	}

	private void startSocket() {
		SocketManager.getInstance().start();
	}

	public void stopSocket() {
		SocketManager.destroy();
	}

	private void showNotification(Context context, String message,
			String extra, int notifId) {

		// Nothing is shown when extra is empty or can't be turned into a NotificationInfo, so a
		// message without extra never produces a notification.
		if (!StringUtil.isEmpty(extra)) {
			NotificationInfo info = null;
			try {
				JSONObject extraJson = new JSONObject(extra);
				info = new NotificationInfo(extraJson);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (info != null) {
				NotificationRouteParser parser = new NotificationRouteParser();
				Route route = parser.parseNotification(info, "push");
				ModuleIntentBuilder builder = new ModuleIntentBuilder(route);
				PushViewHolder viewHolder = builder.build();
				Intent intent = new Intent();
				// Logged-in users with a loaded user go straight to the routed module screen;
				// anyone else is sent to LauncherActivity.
				if (AccountManager.getInstance().isLoggedIn()
						&& AccountManager.getInstance().getUser() != null) {
					intent = ModuleNavigator.buildIntent(context,
							viewHolder, route);
					// For routed messages the id is looked up from the module id, so pushes
					// resolving to the same id replace each other. Otherwise the notifyId from
					// extra is kept.
					notifId = parseNotifyId(route.getModuleId(), notifId);
				} else {
					intent.setClass(context, LauncherActivity.class);
				}

				// the next two lines initialize the Notification, using the
				// configurations above
				Notification notification = new Notification(R.drawable.icon,
						message, System.currentTimeMillis());
				// notifId is also the request code, so FLAG_UPDATE_CURRENT refreshes the extras of
				// an earlier PendingIntent with the same id rather than creating a second one.
				PendingIntent contentIntent = PendingIntent.getActivity(
						context, notifId, intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				notification.setLatestEventInfo(this,
						getString(R.string.app_name), message, contentIntent);
				// Clearing defaults turns off the default sound, vibration and lights. The custom
				// green LED is then on for 2000 ms and off for 1000 ms, and the notification is
				// removed when tapped.
				notification.defaults = 0;
				notification.flags |= Notification.FLAG_SHOW_LIGHTS
						| Notification.FLAG_AUTO_CANCEL;
				notification.ledARGB = Color.GREEN;
				notification.ledOffMS = 1000;
				notification.ledOnMS = 2000;
				NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
				notificationManager.notify(notifId, notification);
			}
		}
	}

	private int parseNotifyId(String moduleId, int defaultId) {
		int id = ResourceUtil.getStringId(moduleId);
		if (id > 0) {
			// Integer.parseInt throws NumberFormatException when the resource text isn't a number.
			return Integer.parseInt(getString(id));
		} else {
			return defaultId;
		}
	}

	/**
	 * Sets a one-shot RTC_WAKEUP alarm 2*60*1000 = 120000 ms from now that starts this service
	 * again. Request code 124 with FLAG_UPDATE_CURRENT means repeated destroys replace the pending
	 * alarm instead of stacking alarms.
	 */
	private void scheduleRestart() {

		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent restartIntent = new Intent(
				"com.ixvirio.mall.intent.action.RESTART_SERVICE");
		restartIntent.setClass(this, MessageService.class);
		PendingIntent pendingIntent = PendingIntent
				.getService(this, 124, restartIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);

		long triggerTime = Calendar.getInstance().getTimeInMillis() + 2
				* 60 * 1000;
		alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);

	}

	public void startProtectService(Context context) {

		Intent startServicesIntent = new Intent();
		startServicesIntent.setClass(context, ProtectService.class);
		context.startService(startServicesIntent);

	}
}
