package com.ixvirio.mall.classes.common.share;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.ixvirio.mall.classes.common.callback.CallbackRegistry;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.common.listener.ShareCallback;

import cn.sharesdk.framework.PlatformActionListener;

/**
 * Share panel: one button per platform of the ShareInfo's show list that ShareSDK has. A tap
 * shares through that platform and closes the panel. The static calls share straight away.
 */
public class ShareDispatcher implements ShareCallback {
	private static final String PAGE = "share_panel";

	private CommonDialog panel;
	private int buttons;

	/**
	 * For a web page: outcomes go to listener; Sina Weibo and QZone may open the edit screen first.
	 */
	public void share(ShareInfo info, String title, Context context, PlatformActionListener listener, WebView webView,
			String shareId) {
		panel = newPanel(context, title);
		for (String key : info.getShowList()) {
			ShareChannel channel = ShareChannel.forKey(key);
			if (channel == null || !channel.isAvailable(context)) {
				continue;
			}
			if (key.equals("sinawb")) {
				addButton(channel, new ShareWebViewClickListener(this, PAGE, key, webView, context, info, shareId, this));
			} else if (key.equals("qzone")) {
				addButton(channel, new ShareButtonClickListener(this, PAGE, key, context, info, this));
			} else {
				addButton(channel, new ShareItemClickListener(this, PAGE, key, info, channel, context, listener, this));
			}
		}
		panel.show();
	}

	/**
	 * As above; callback also hears the Weibo client's result, which comes back under the page's
	 * numeric share id.
	 */
	public void share(ShareInfo info, String title, Context context, PlatformActionListener listener, WebView webView,
			String shareId, ShareCallbackListener callback) {
		try {
			CallbackRegistry.getInstance().register(Long.parseLong(shareId), callback);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		share(info, title, context, listener, webView, shareId);
	}

	/**
	 * Shares the ShareInfo as it is; listener shows the outcome and runs its task.
	 */
	public void dispatch(ShareInfo info, String title, Context context, ShareResultListener listener) {
		panel = newPanel(context, title);
		for (String key : info.getShowList()) {
			ShareChannel channel = ShareChannel.forKey(key);
			if (channel == null || !channel.isAvailable(context)) {
				continue;
			}
			// Weibo takes its text with the link in it.
			if (key.equals("sinawb")) {
				addButton(channel, new PlatformShareAltClickListener(this, PAGE, key, channel, info, context, listener, this));
			} else {
				addButton(channel, new PlatformShareClickListener(this, PAGE, key, channel, info, context, listener, this));
			}
		}
		panel.show();
	}

	/**
	 * Straight to QZone (the QQ client is there); a loading hint shows until the outcome.
	 */
	public static void share(Context context, ShareInfo info) {
		HintDialog hint = HintDialog.createLoadingHint(context);
		hint.show();
		ShareChannel.forType(ShareInfo.TYPE_QZONE).share(info, context, new DialogDismissClickListener(hint));
	}

	/**
	 * Straight to Sina Weibo (the Weibo client is there); the page hears the outcome under shareId.
	 */
	public static void share(Context context, ShareInfo info, WebView webView, String shareId) {
		HintDialog hint = HintDialog.createLoadingHint(context);
		hint.show();
		DialogDismissClickListener listener = new DialogDismissClickListener(hint);
		listener.webView = webView;
		listener.callbackId = shareId;
		ShareChannel.forType(ShareInfo.TYPE_SINA_WEIBO).shareAlternate(info, context, listener);
	}

	@Override
	public void onShareClicked() {
		panel.dismiss();
	}

	private static CommonDialog newPanel(Context context, String title) {
		CommonDialog panel = new CommonDialog(context);
		if (title != null) {
			panel.setTitleText(title);
		}
		return panel;
	}

	// Each button's forwarder hands the tap to that platform's share listener.
	private void addButton(ShareChannel channel, final View.OnClickListener listener) {
		panel.addButton(channel.getLabel(), 0, ShareCallback.forwarder(buttons++, new ShareCallback() {
			@Override
			public void onShareClicked() {
				listener.onClick(null);
			}
		}));
	}
}
