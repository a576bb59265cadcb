/*
 * Base activity that handles bookkeeping shared by the app's screens. onCreate gives a start time
 * to StatUploader and pushes the activity onto AppManager's stack. It also registers a receiver
 * for the profile update broadcast and files one stat entry naming the launching activity.
 * onDestroy reverses this: it closes dialogs, unregisters the receiver, strips views and removes
 * the activity from the stack. Both start methods stamp this class name into the stat_caller extra
 * that the next screen's onCreate reads. onResume and onStop report foreground and background
 * changes to the application singleton.
 */
package com.ixvirio.mall.classes.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.stat.StatEntry;
import com.ixvirio.mall.stat.StatEntryFiller;
import com.ixvirio.mall.stat.StatUploader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.ToastUtil;

public class BaseActivity extends FragmentActivity {

	public HintDialog progressDialog;

	/**
	 * Seconds since the epoch, narrowed to int, taken when onCreate runs.
	 */
	private int startTime = 0;

	/**
	 * Setting this false keeps showAuthFailedDialog from showing anything, though it still sets
	 * the auto_logout flag.
	 */
	protected boolean showAuthDialog = true;

	ConfirmDialog authDialog;

	private UpdateReceiver profileReceiver;
	/**
	 * Becomes null, replacing the empty default, when the launching intent has no stat_caller
	 * extra.
	 */
	private String statCaller = "";

	public class UpdateReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the profile update action calls onProfileUpdated; a null or different action is
			// ignored.
			String action = intent.getAction();
			if (action != null) {
				if (action.equals("com.ixvirio.mall.onProfileUpdate")) {
					onProfileUpdated();
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		startTime = (int) (System.currentTimeMillis() / 1000);
		StatUploader.getInstance().setCount(startTime);
		/** 添加到任务栈 */
		AppManager.getInstance().push(this);

		/** 注册profile更新广播 */
		profileReceiver = new UpdateReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.ixvirio.mall.onProfileUpdate");
		registerReceiver(profileReceiver, filter);

		LogUtil.debug(getIntent().toString());
		LogUtil.debug(this.getClass().getSimpleName() + "：onCreate");

		// On recreation, the application's showLock field is reloaded from the lock_show_lock
		// preference, false by default.
		if (savedInstanceState != null) {
			LogUtil.debug("savedInstanceState=" + savedInstanceState);

			Ixvirio.getInstance().showLock = UserPrefs.getBoolean2("lock_show_lock", false);
			UserPrefs.putBoolean("lock_show_lock", Ixvirio.getInstance().showLock);
		}

		Intent intent = getIntent();
		if (intent != null) {
			statCaller = intent.getStringExtra("stat_caller");
			LogUtil.debug("caller = " + statCaller);
			StatEntry entry = new StatEntry();
			recordStat(entry);
			StatUploader.getInstance().addEntry(entry);
		}
	}

	/**
	 * Fills an entry with this activity, the stored caller and this component's class name, the
	 * same way onCreate fills its one entry.
	 */
	public void recordStat(StatEntry entry) {
		StatEntryFiller.getInstance().fillEntry(entry, this, statCaller,
				this.getComponentName().getClassName());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		LogUtil.debug(this.getClass().getSimpleName() + "：onNewIntent");
	}

	@Override
	protected void onStart() {
		super.onStart();
		LogUtil.debug(this.getClass().getSimpleName() + "：onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		AppManager.getInstance().setCurrentActivity(this);
		LogUtil.debug(this.getClass().getSimpleName() + "：onResume");
		// Resuming any activity while the app is flagged as background reports its return; onStop
		// reports the other direction.
		if (Ixvirio.getInstance().isBackground()) {
			Ixvirio.getInstance().onBackToForeground();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug(this.getClass().getSimpleName() + "：onPause");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		LogUtil.debug(this.getClass().getSimpleName() + "：onStop");
		if (!ToastUtil.isAppOnForeground(this)) {
			Ixvirio.getInstance().onEnterBackground();
		}

	}

	/**
	 * Empty hook that UpdateReceiver calls for each profile update broadcast received between
	 * onCreate and onDestroy.
	 */
	protected void onProfileUpdated() {

	}

	@Override
	protected void onDestroy() {
		// Dialogs close and the receiver is unregistered before super.onDestroy. onCreate always
		// registers that receiver, so this unregister has a match.
		if (authDialog != null && authDialog.isShowing()) {
			authDialog.dismiss();
		}
		dismissProgressDialog();
		unregisterReceiver(profileReceiver);
		super.onDestroy();

		/** 递归回收 */
		recycleViews(getWindow().getDecorView(), 0, 20);
		/** 从任务栈删除 */
		AppManager.getInstance().remove(this);
		LogUtil.debug(this.getClass().getSimpleName() + "：onDestory");
		// Requests garbage collection after the window's views were stripped and the activity left
		// AppManager's stack.
		System.gc();
		Runtime.getRuntime().gc();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		LogUtil.debug(this.getClass().getSimpleName() + "：onLowMemory");
		System.gc();
		Runtime.getRuntime().gc();
	}

	public void showProgressDialog(String msg) {
		showProgressDialog(msg, true);
	}

	/*** 显示进度 */
	public synchronized void showProgressDialog(String msg, boolean cancelable) {
		// Any earlier dialog is dismissed first, and nothing is shown once the activity is
		// finishing; a null msg leaves the message unset.
		dismissProgressDialog();
		if (!this.isFinishing()) {
			progressDialog = HintDialog.createLoadingHint(BaseActivity.this);
			progressDialog.setCancelable(cancelable);
			if (msg != null) {
				progressDialog.setMessage(msg);
			}
			if (!progressDialog.isShowing() && !this.isFinishing()) {
				progressDialog.show();
			}
		}
	}

	public void dismissProgressDialog() {
		// Can be called when no dialog is shown, and the field is cleared either way.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	/** 显示限权提示 */
	public void showAuthFailedDialog(String message) {
		// auto_logout acts as a one-shot gate: the first call sets it, and while it stays true
		// later calls return at once. This holds even if no dialog appeared.
		if(PreferenceStore.getBoolean("auto_logout", false)){
			LogUtil.debug("showAuthFailedDialog = false"+ message);
			return;
		}
		LogUtil.debug("showAuthFailedDialog = true"+ message);
		PreferenceStore.putBoolean("auto_logout", true);
		// No second dialog is built while one is showing. It cannot be cancelled, so back presses
		// leave it open, and its OK button uses SettingsClickListener.
		if (showAuthDialog && (authDialog == null || !authDialog.isShowing())) {
			authDialog = new ConfirmDialog(this);
			authDialog.setMessage(message);
			authDialog.setCancelable(false);
			authDialog.setOkButton(R.string.ok, new SettingsClickListener(this));
			if (!this.isFinishing()) {
				authDialog.show();
			}
		}
	}

	/** 回收控件 */
	protected void recycleViews(View view, int depth, int max_depth) {
		// The depth test uses post-increment. With depth 0 and max_depth 20, groups at depths 0 to
		// 20 visit their children and pass on depth + 1, so views down to depth 21 are cleared. A
		// group at depth 21 skips its children but still has removeAllViews called.
		if (null == view) {
			return;
		}
		try {
			if (view.getBackground() != null) {
				// The background's callback is cleared before it is detached, so the drawable no
				// longer points back at the view.
				view.getBackground().setCallback(null);
			}
			view.setBackgroundDrawable(null);
			if (view instanceof ImageView) { // 回收imageView
				((ImageView) view).setImageDrawable(null);
			} else if (view instanceof ViewGroup) { // 回收viewgroup
				if (depth++ <= max_depth) {
					for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
						recycleViews(((ViewGroup) view).getChildAt(i), depth,
								max_depth);
					}
				}
				// AdapterView does not support removeAllViews()
				if (!(view instanceof AdapterView<?>)) {
					((ViewGroup) view).removeAllViews();
				}
			}
		} catch (Exception e) {
			// Each call catches its own Exception and Error, so a failure inside one child ends
			// only that child's cleanup and its siblings are still visited.
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil.debug(this.getClass().getSimpleName() + "：onSaveInstanceState");
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		LogUtil.debug(this.getClass().getSimpleName()
				+ "：onRestoreInstanceState");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.debug("onActivityResult" + " requestCode=" + requestCode
				+ " resultCode=" + resultCode + " data=" + data);
	}

	@Override
	public void startActivity(Intent i) {
		// This changes the caller's Intent, and the started BaseActivity reads the extra into
		// statCaller in onCreate.
		i.putExtra("stat_caller", this.getComponentName().getClassName());
		super.startActivity(i);
	}

	@Override
	public void startActivityForResult(Intent i, int requestCode, Bundle options) {
		// Result-returning launches get the same stat_caller extra.
		i.putExtra("stat_caller", this.getComponentName().getClassName());
		super.startActivityForResult(i, requestCode, options);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}
}
