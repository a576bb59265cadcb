/*
 * Main settings screen. initViews connects each row (notifications, general, feedback, help,
 * announcements, about, exit) to its own listener class. showLogoutDialog asks for confirmation
 * through SettingsLogoutConfirmListener, and navigateTo opens another screen with a slide-left
 * transition. The static logout ends the signed-in session: it broadcasts an unbind action, tells
 * the application, clears notifications, the message alarm, image caches and stored data, and
 * resets the user, account and chat singletons. It then returns to HomeActivity with the other
 * activities finished, and finally releases the socket and helper state.
 */
package com.ixvirio.mall.classes.settings;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.input.faces.FaceInputState;
import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.common.AppManager;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.classes.street.subscribe.SubscribeManager;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.DataCleaner;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.model.onekey.OnekeyManager;
import com.ixvirio.mall.model.album.AlbumManager;
import com.ixvirio.mall.net.socket.SocketManager;
import com.ixvirio.mall.service.MessageService;
import com.ixvirio.mall.service.MessageServiceAlarm;
import com.ixvirio.mall.utils.AppUtils;
import com.ixvirio.mall.widget.ListItemView;
import com.ixvirio.mall.widget.remindButton.RemindButtonHelper;

/**
 * 设置
 */
public class SettingsActivity extends TopbarActivity {
	private View feedbackItem;
	private ListItemView aboutItem;
	private View generalLayout;
	private ListItemView issueItem;
	private ListItemView annItem;
	private View exitLayout;
	private ImageView lockIcon;
	private ListItemView msgNotifyItem;
	
	@Override
	public int getLayoutId() {
		return R.layout.settings_activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// View
		this.initViews();
	}
	
	@Override
	protected void initTopBar() {
		super.initTopBar();
		this.topBarView.setLeftButton(R.drawable.topbar_left_btn_bg, 
				R.string.setting_listitem_me);
	}
	
	@Override
	protected void onResume() {
		super.onResume();		
	}

	/**
	 * Looks up each row by id and attaches its listener. Each listener receives this activity.
	 */
	public void initViews() {
		this.lockIcon = (ImageView) this.findViewById(R.id.imageView_lock);
		// 消息通知
		this.msgNotifyItem = (ListItemView) this.findViewById(R.id.SettingItemViewMsgNotify);
		this.msgNotifyItem.setOnClickListener(new SettingsAlertClickListener(this));
		
		// 通用
		this.generalLayout = this.findViewById(R.id.SettingLayoutGeneral);
		this.generalLayout.setOnClickListener(new SettingsAppConfigClickListener(this));
		
		// 问题反馈
			this.feedbackItem = this.findViewById(R.id.SettingItemViewFeedback);
			this.feedbackItem.setOnClickListener(new SettingsFeedbackClickListener(this));
		
		// 在线问题
		this.issueItem = (ListItemView) this.findViewById(R.id.SettingItemViewIssue);
		this.issueItem.setOnClickListener(new SettingsHelpClickListener(this));
		
		// 最新公告
		this.annItem = (ListItemView) this.findViewById(R.id.SettingItemViewAnn);
		this.annItem.setOnClickListener(new SettingsNewsClickListener(this));
			
		// 关于
		this.aboutItem = (ListItemView) this.findViewById(R.id.SettingItemViewAbout);
		this.aboutItem.setOnClickListener(new SettingsAboutClickListener(this));
			
		// 安全退出
		this.exitLayout = this.findViewById(R.id.SettingLayoutExit);
		this.exitLayout.setOnClickListener(new SettingsActionClickListener(this));
	}
	
	/**
	 * Builds a two-button confirm dialog. The positive button goes to
	 * SettingsLogoutConfirmListener and cancel to SettingsDismissClickListener, each holding the
	 * same dialog.
	 */
	final void showLogoutDialog() {
		final ConfirmDialog alertDialog = new ConfirmDialog(this);
		alertDialog.setMessage(R.string.setting_dialog_logout_dialog_title);
		alertDialog.setOkButton(R.string.setting_button_logout_positive,
				new SettingsLogoutConfirmListener(this, alertDialog));
		alertDialog.setCancelButton(R.string.cancel,
				new SettingsDismissClickListener(this, alertDialog));
		alertDialog.show();
	}

	/**
	 * Teardown runs in a fixed order. Image loader stopping and data clearing are each wrapped in
	 * a try, so a failure there is printed and the remaining resets still run.
	 */
	public static void logout(Context context) {
		context.sendBroadcast(new Intent("unbindAction"));

		Ixvirio.getInstance().onLogout();

		// 清除通知
		clearNotifications(context);
		MessageServiceAlarm.cancelMessageService(context);
		try {
			ImageLoader.getInstance().stop();
			ImageLoader.getInstance().clearMemoryCache();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			DataCleaner.clearAll(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		FaceInputState.state = 2;
		
		UserManager.reset();
		
		OnekeyManager.clearInstance();
		AlbumManager.clearInstance();
		// The chat manager's contents are cleared before its instance is dropped.
		ChatMessageManager.getInstance().clear();
		ChatMessageManager.clearInstance();
		
		AccountManager.reset();
		
		// 释放内存
		System.gc();

		// From any other screen, every activity except HomeActivity is finished and Home is
		// brought forward with CLEAR_TOP. The calling context is then handed to ActivityFinisher
		// half a second later. When called from HomeActivity itself, the same finish and restart
		// happen without that delayed step.
		if (!(context instanceof HomeActivity)) {
			AppManager.getInstance().finishAllExceptClass(HomeActivity.class);
			Intent homeIntent = new Intent(context, HomeActivity.class);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(homeIntent);
			Ixvirio.getInstance().postDelayed(new ActivityFinisher(context), 500);
		} else {
			AppManager.getInstance().finishAllExceptClass(HomeActivity.class);
			Intent homeIntent = new Intent(context, HomeActivity.class);
			homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(homeIntent);
		}
		
		// Socket and helper singletons are released only after the navigation above has been
		// started.
		AppUtils.release(); 
		SocketManager.destroy();
		RemindButtonHelper.release();
		SubscribeManager.release();
	
	}
	
	/**
	 * Cancels the notification posted with id 1000 and resets MessageService's retry counter.
	 * Other notification ids are left untouched.
	 */
	public static void clearNotifications(Context pContext) {
		NotificationManager manager = (NotificationManager) pContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(1000);
		MessageService.resetRetryCount();
	}

	/**
	 * Starts the given class through an explicit Intent from this activity, followed by a
	 * slide-left transition.
	 */
	public void navigateTo(final Class intentClass) {
		Intent intent = new Intent();
		intent.setClass(this, intentClass);
		this.startActivity(intent);
		this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
