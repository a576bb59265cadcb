/*
 * Settings screen that shows, for four ShareSDK platforms (Sina Weibo, Tencent Weibo, QZone and
 * Renren), whether an account is bound, and shares promotional content to them. onCreate looks up
 * each row and its platform, then sets titles and button states through refreshItem. Platform
 * callbacks are forwarded as Messages to a Handler created in onCreate, so handleMessage does the
 * row updates on that Handler's thread. After a successful callback, the matching shareTo method
 * posts the text and image held in shareContent. requestShareContent fetches that content through
 * NetRequest, and row button clicks go to listener classes that receive this activity.
 */
package com.ixvirio.mall.classes.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.utils.ImageUtils;
import com.ixvirio.mall.utils.ToastUtil;
import com.ixvirio.mall.widget.TopBarView;
import com.ixvirio.mall.widget.settings.ShareListItem;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingShareActivity extends BaseActivity implements Handler.Callback,
		PlatformActionListener {
	ShareListItem sinaWeiboItem;
	ShareListItem qqWeiboItem;
	ShareListItem qzoneItem;
	ShareListItem renrenItem;

	Platform sinaWeiboPlatform;
	Platform qqWeiboPlatform;
	Platform qzonePlatform;
	Platform renrenPlatform;

	/**
	 * Source of the content, image_url and title values read by the shareTo methods. While it is
	 * null, every shareTo call fails inside its try, the catch prints the exception and nothing is
	 * shared.
	 */
	JSONObject shareContent = null;
	/**
	 * Set when a share-info request starts, so repeated calls made before shareContent is filled
	 * start no second request.
	 */
	boolean isRequesting = false;
	/**
	 * Bound to the looper of the thread that runs onCreate, with this activity as its callback, so
	 * every Message built in the listener methods ends up in handleMessage.
	 */
	private Handler handler;

	/**
	 * Static entry point that lets listeners in this package reach the private showUnbindDialog
	 * for a given platform.
	 */
	static void confirmUnbind(SettingShareActivity activity, Platform platform) {
		activity.showUnbindDialog(platform);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.settings_share_activity);
		handler = new Handler(this);
		initViews();
		refreshBindStates();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume schedules a ShareRunnable one second later, on a Handler bound to the looper
		// of the thread calling onResume.
		new Handler().postDelayed(new ShareRunnable(this), 1000);
	}

	private void initViews() {
		TopBarView topBarView = (TopBarView) this
				.findViewById(R.id.settingShareTopbar);
		topBarView.setBackListener(new ShareFinishListener(this));

		this.sinaWeiboPlatform = ShareSDK.getPlatform(this, SinaWeibo.NAME);
		this.sinaWeiboItem = (ShareListItem) this
				.findViewById(R.id.SettingShareSinaWeibo);
		this.sinaWeiboItem.setButtonListener(new ShareFollowUidListener(this));

		this.qqWeiboPlatform = ShareSDK.getPlatform(this,
				TencentWeibo.NAME);
		this.qqWeiboItem = (ShareListItem) this
				.findViewById(R.id.SettingShareQQWeibo);
		this.qqWeiboItem
				.setButtonListener(new ShareFollowNameListener(this));

		this.qzonePlatform = ShareSDK.getPlatform(this, QZone.NAME);
		this.qzoneItem = (ShareListItem) this
				.findViewById(R.id.SettingShareQzone);
		this.qzoneItem.setButtonListener(new ShareAuthorizeListener(this));

		this.renrenPlatform = ShareSDK.getPlatform(this, Renren.NAME);
		this.renrenItem = (ShareListItem) this
				.findViewById(R.id.SettingShareRenren);
		this.renrenItem
				.setButtonListener(new ShareAuthorizeAltListener(this));
	}

	private void showUnbindDialog(final Platform platform) {
		final ConfirmDialog alertDialog = new ConfirmDialog(this);
		alertDialog.setMessage(R.string.setting_unbind_description);
		alertDialog.setOkButton(R.string.ok, new ShareLogoutClickListener(
				this, platform, alertDialog));
		alertDialog.setCancelButton(R.string.cancel,
				new ShareDismissClickListener(this, alertDialog));
		alertDialog.show();
	}

	/**
	 * Re-reads all four rows from their platforms' stored auth data, using each platform's
	 * localized name as the row title.
	 */
	final void refreshBindStates() {
		refreshItem(this.getResources()
				.getString(R.string.setting_share_sina_weibo),
				this.sinaWeiboPlatform, this.sinaWeiboItem);
		refreshItem(this.getResources().getString(
				R.string.setting_share_qq_weibo), this.qqWeiboPlatform,
				this.qqWeiboItem);
		refreshItem(this.getResources()
				.getString(R.string.setting_share_qzone),
				this.qzonePlatform, this.qzoneItem);
		refreshItem(this.getResources()
				.getString(R.string.setting_share_renren),
				this.renrenPlatform, this.renrenItem);
	}

	/**
	 * Fills one row from the platform's stored auth data. With no platform, no db or an invalid
	 * db, the row shows the bare title and an unbound button. Otherwise the account is appended in
	 * parentheses, for example title "T" with account "abc" gives "T(abc)". The button is
	 * re-enabled on both paths.
	 */
	private void refreshItem(final String title, final Platform platform,
			ShareListItem stateItem) {
		if (platform == null || platform.getDb() == null
				|| !platform.getDb().isValid()) {
			stateItem.setTitle(title);
			stateItem.setButtonState(false);
		} else {
			final String account = platform.getDb().getUserName();
			stateItem.setTitle(title + "(" + account + ")");
			stateItem.setButtonState(true);
			// A missing name (null, empty, or the literal text "null") makes the platform fetch
			// the user with this activity as listener. The resulting onComplete then refreshes
			// this row again through case 1 of handleMessage.
			if (account == null || account.length() <= 0
					|| "null".equals(account)) {
				platform.setPlatformActionListener(this);
				platform.showUser(null);
			}
		}
		stateItem.setButtonEnabled(true);
	}

	/**
	 * The three listener methods only pack a code into arg1 (1 success, 2 error, 3 cancel) with
	 * the platform in obj. All real work is left to handleMessage.
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Message msg = new Message();
		msg.arg1 = 1;
		msg.obj = platform;
		this.handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		Message msg = new Message();
		msg.arg1 = 2;
		msg.obj = platform;
		this.handler.sendMessage(msg);
		t.printStackTrace();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.obj = platform;
		this.handler.sendMessage(msg);
	}

	/**
	 * Dispatches on arg1 and then on the platform's name. Returning false lets the Handler's own
	 * handleMessage run after this callback.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		Platform plat = (Platform) msg.obj;
		switch (msg.arg1) {
			// 成功
			case 1: {
				// On success, the row is refreshed from the activity's own platform field and
				// content is then shared to it. This path also runs after the showUser lookup
				// started by refreshItem.
				if (plat.getName().equals(SinaWeibo.NAME)) {
					refreshItem(this.getResources().getString(
							R.string.setting_share_sina_weibo),
							this.sinaWeiboPlatform, this.sinaWeiboItem);
					shareToSinaWeibo();
				} else if (plat.getName().equals(TencentWeibo.NAME)) {
					refreshItem(this.getResources().getString(
							R.string.setting_share_qq_weibo),
							this.qqWeiboPlatform, this.qqWeiboItem);
					shareToTencentWeibo();
				} else if (plat.getName().equals(QZone.NAME)) {
					refreshItem(this.getResources().getString(
							R.string.setting_share_qzone), this.qzonePlatform,
							this.qzoneItem);
					shareToQZone();
				} else if (plat.getName().equals(Renren.NAME)) {
					refreshItem(this.getResources().getString(
							R.string.setting_share_renren), this.renrenPlatform,
							this.renrenItem);
					shareToRenren();
				}
			}
				break;
			// 错误
			case 2: {
				// On error, the row's button is re-enabled. For the two Weibo platforms, a share
				// is still tried if the stored auth is valid; otherwise, and always for QZone and
				// Renren, a bind-failed toast is shown. The final else catches any other name and
				// treats it as Renren.
				if (plat.getName().equals(SinaWeibo.NAME)) {
					this.sinaWeiboItem.setButtonEnabled(true);
					if(plat.getDb() != null && plat.getDb().isValid()){
						shareToSinaWeibo();
					} else {
						ToastUtil.show(R.string.setting_share_bind_failed);
					}
				} else if (plat.getName().equals(TencentWeibo.NAME)) {
					this.qqWeiboItem.setButtonEnabled(true);
					if(plat.getDb() != null && plat.getDb().isValid()){
						shareToTencentWeibo();
					} else {
						ToastUtil.show(R.string.setting_share_bind_failed);
					}
				} else if (plat.getName().equals(QZone.NAME)) {
					this.qzoneItem.setButtonEnabled(true);
					ToastUtil.show(R.string.setting_share_bind_failed);
				} else {
					this.renrenItem.setButtonEnabled(true);
					ToastUtil.show(R.string.setting_share_bind_failed);
				}
			}
				break;
			// 取消
			case 3: {
			}
				// A cancel changes nothing on screen.
				break;
		}
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with a slide-right transition, and the event is then still passed to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_right_out);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Starts at most one share-info request, and only while no content is held. ShareInfoCallback
	 * receives this activity twice, as both context and owner.
	 */
	final void requestShareContent() {
		if (this.shareContent == null) {
			if (!this.isRequesting) {
				this.isRequesting = true;
				new NetRequest(new ShareInfoCallback(this, this)).getShareInfo();
			}
		}
	}

	private void shareToSinaWeibo() {
		SinaWeibo.ShareParams shareParam = new SinaWeibo.ShareParams();
		try {
			String text = this.shareContent.getString("content");
			shareParam.text = text;
			String image_url = this.shareContent.getString("image_url");
			// Sina and Tencent take a local file path for the image, resolved from the image URL
			// by ImageUtils.getLocalPath. QZone and Renren receive the URL itself.
			shareParam.imagePath = ImageUtils.getLocalPath(image_url);
			// The listener is cleared before sharing so share results never reach handleMessage.
			// Otherwise a successful share would come back as case 1 and share again.
			this.sinaWeiboPlatform.setPlatformActionListener(null);
			this.sinaWeiboPlatform.share(shareParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void shareToTencentWeibo() {
		TencentWeibo.ShareParams shareParam = new TencentWeibo.ShareParams();
		try {
			String text = this.shareContent.getString("content");
			shareParam.text = text;
			String image_url = this.shareContent.getString("image_url");
			shareParam.imagePath = ImageUtils.getLocalPath(image_url);
			this.qqWeiboPlatform.setPlatformActionListener(null);
			this.qqWeiboPlatform.share(shareParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void shareToQZone() {
		QZone.ShareParams shareParam = new QZone.ShareParams();
		try {
			String text = this.shareContent.getString("content");
			shareParam.text = text;
			String image_url = this.shareContent.getString("image_url");
			shareParam.imageUrl = image_url;
			String title = this.shareContent.getString("title");
			shareParam.title = title;
			// QZone uses the server title for both title and site, and the content for both text
			// and comment. Both link fields point at the shop home page.
			shareParam.titleUrl = "http://shop.example";
			shareParam.site = this.shareContent.getString("title");
			shareParam.siteUrl = "http://shop.example";
			shareParam.comment = this.shareContent.getString("content");
			this.qzonePlatform.setPlatformActionListener(null);
			this.qzonePlatform.share(shareParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void shareToRenren() {
		Renren.ShareParams shareParam = new Renren.ShareParams();
		try {
			// Renren gets the image URL, the title with the shop home page as its link, and the
			// content as both text and comment.
			String image_url = this.shareContent.getString("image_url");
			shareParam.imageUrl = image_url;
			shareParam.titleUrl = "http://shop.example";
			String title = this.shareContent.getString("title");
			shareParam.title = title;
			String text = this.shareContent.getString("content");
			shareParam.text = text;
			shareParam.comment = this.shareContent.getString("content");
			this.renrenPlatform.setPlatformActionListener(null);
			this.renrenPlatform.share(shareParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
