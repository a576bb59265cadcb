package com.ixvirio.mall.classes.common.share;

import android.content.Context;

import com.ixvirio.mall.R;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * One share target, a ShareSDK platform named by a show-list key ("sinawb", "wxs", "wxt", "qzone",
 * "qq"). share posts the ShareInfo as a link card; shareAlternate as text with the link in it.
 */
public class ShareChannel {
	// Indexed by ShareInfo type: 0 Sina Weibo, 1 WeChat friend, 2 WeChat moments, 3 QZone; then QQ.
	private static final String[] KEYS = {"sinawb", "wxs", "wxt", "qzone", "qq"};
	private static final String[] PLATFORMS = {"SinaWeibo", "Wechat", "WechatMoments", "QZone", "QQ"};
	private static final int[] LABELS = {R.string.share_text_sinaweibo, R.string.share_text_wechat_friend,
			R.string.share_text_wechat, R.string.share_text_qzone, R.string.share_text_qq};

	private final int index;
	private final String platformName;

	private ShareChannel(int index) {
		this.index = index;
		this.platformName = PLATFORMS[index];
	}

	/**
	 * Null for a key the app does not share to.
	 */
	static ShareChannel forKey(String key) {
		for (int i = 0; i < KEYS.length; i++) {
			if (KEYS[i].equals(key)) {
				return new ShareChannel(i);
			}
		}
		return null;
	}

	public static ShareChannel forType(int type) {
		return new ShareChannel(type);
	}

	// The panel button's label.
	int getLabel() {
		return LABELS[index];
	}

	/**
	 * Whether ShareSDK has this platform on the device.
	 */
	boolean isAvailable(Context context) {
		return ShareSDK.getPlatform(context, platformName) != null;
	}

	public void share(ShareInfo info, Context context, PlatformActionListener listener) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.title = info.getTitle();
		params.text = info.getContent();
		params.imageUrl = info.getImageUrl();
		params.titleUrl = info.getShare_url();
		params.site = info.getTitle();
		params.siteUrl = info.getShare_url();
		send(context, params, listener);
	}

	public void shareAlternate(ShareInfo info, Context context, PlatformActionListener listener) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.text = info.getContent() + " " + info.getShare_url();
		params.imageUrl = info.getImageUrl();
		send(context, params, listener);
	}

	private void send(Context context, Platform.ShareParams params, PlatformActionListener listener) {
		Platform platform = ShareSDK.getPlatform(context, platformName);
		platform.setPlatformActionListener(listener);
		platform.share(params);
	}
}
