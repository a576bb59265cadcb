package com.ixvirio.mall;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ixvirio.mall.data.db.BaseDatabaseHelper;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.service.MessageService;
import com.ixvirio.mall.service.ProtectService;
import com.ixvirio.mall.stat.StatUploader;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.path.android.jobqueue.JobManager;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import java.util.UUID;

/**
 * The Application: app-wide context, the main-thread handler, the background task queue, the
 * job manager and the servers' addresses, which all come from the one setting R.string.server_url.
 */
public class Ixvirio extends Application {

	private static Ixvirio instance;

	/** Set when the user exits the app; the services stop restarting each other once it is true. */
	public static boolean isExit = false;

	public static String baseUrl;
	public static String forumApiUrl;
	public static String imageApiUrl;
	public static String statApiUrl;
	public static String socketConfig;

	public boolean showLock = false;

	private Handler handler;
	private Handler taskQueue;
	private JobManager jobManager;
	private IWeiboShareAPI weiboShareApi;
	private boolean background = false;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		BaseDatabaseHelper.appContext = this;
		isExit = false;
		baseUrl = getString(R.string.server_url);
		forumApiUrl = baseUrl;
		imageApiUrl = baseUrl;
		statApiUrl = baseUrl;
		socketConfig = baseUrl + "chat";
		handler = new Handler(Looper.getMainLooper());
		HandlerThread thread = new HandlerThread("ixvirio-tasks");
		thread.start();
		taskQueue = new Handler(thread.getLooper());
		DensityUtil.init(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static Ixvirio getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance;
	}

	public static Context getAppContext() {
		return instance;
	}

	public static Context i() {
		return instance;
	}

	/** The background queue: tasks run one after another off the main thread. */
	public static Handler getTaskQueue() {
		return instance.taskQueue;
	}

	public static String buildApiUrl(String action) {
		return baseUrl + action;
	}

	/** Where files are uploaded; the token is passed in the form instead. */
	public static String getUploadUrl(String token) {
		return baseUrl + "upload";
	}

	/** The address of an uploaded file from its key or path; a full address stays as it is. */
	public static String getImageUrl(String key) {
		return key.startsWith("http") ? key : baseUrl + "files/" + key;
	}

	public static String getCachePath(String key) {
		return getImageUrl(key);
	}

	/** The key of an uploaded file, as the server takes it back. */
	public String convertUrl(String url) {
		return url.startsWith(baseUrl + "files/") ? url.substring(baseUrl.length() + 6) : url;
	}

	/** Sets up what the screens need once the launcher is up. */
	public void init() {
		PreferenceStore.load();
		startService(new Intent(this, ProtectService.class));
	}

	/** The stats gathered so far go to the server when home opens. */
	public void onEnterHome() {
		StatUploader.getInstance().uploadEntries(this);
	}

	/** A new login: the auth-failed dialog may show again, and the chat service starts. */
	public void onLogin() {
		PreferenceStore.putBoolean("auto_logout", false);
		startService(new Intent(this, MessageService.class));
	}

	public void refreshSession() {
		onLogin();
	}

	public void afterLogin() {
		sendBroadcast(new Intent("com.ixvirio.mall.onProfileUpdate"));
	}

	/** The lock flag belongs to the user who leaves; the chat service stops. */
	public void onLogout() {
		showLock = false;
		stopService(new Intent(this, MessageService.class));
	}

	public void onRequestFailed() {
		LogUtil.debug("request failed");
	}

	public boolean isBackground() {
		return background;
	}

	public void onEnterBackground() {
		background = true;
	}

	public void onBackToForeground() {
		background = false;
	}

	public Handler getHandler() {
		return handler;
	}

	public void post(Runnable task) {
		handler.post(task);
	}

	public void runOnUiThread(Runnable task) {
		post(task);
	}

	public void runOnMainThread(Runnable task) {
		post(task);
	}

	public void postToMainThread(Runnable task) {
		post(task);
	}

	public void postDelayed(Runnable task, long delayMillis) {
		handler.postDelayed(task, delayMillis);
	}

	public void runInBackground(Runnable task) {
		taskQueue.post(task);
	}

	public synchronized JobManager getJobManager() {
		if (jobManager == null) {
			jobManager = new JobManager(this);
		}
		jobManager.start();
		return jobManager;
	}

	public synchronized IWeiboShareAPI getWeiboShareApi() {
		if (weiboShareApi == null) {
			weiboShareApi = WeiboShareSDK.createWeiboAPI(this, getString(R.string.app_name));
		}
		return weiboShareApi;
	}

	/** A device id of this install, kept where utils/OpenUDID_service reads it. */
	public String getUdid() {
		SharedPreferences prefs = getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
		String id = prefs.getString("openudid", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("openudid", id).commit();
		}
		return id;
	}

	/** Drops what is pending on the main thread and in the background queue. */
	public void stopAllTasks() {
		handler.removeCallbacksAndMessages(null);
		taskQueue.removeCallbacksAndMessages(null);
		if (jobManager != null) {
			jobManager.stop();
		}
	}

	public void stopTasks() {
		stopAllTasks();
	}

	public void clearTasks() {
		stopAllTasks();
	}

	/** Drops the images held in memory, the last user's among them; the exits close the screens. */
	public void clearCache() {
		ImageLoader.getInstance().clearMemoryCache();
	}

	public void clearData() {
		AccountManager.clear();
	}

	public void clearMall() {
		clearData();
	}

	public void resetState() {
		showLock = false;
		background = false;
	}
}
