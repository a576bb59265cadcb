package com.ixvirio.mall.classes.common.share;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.callback.CallbackResult;
import com.ixvirio.mall.classes.common.callback.ResultCallback;

import cn.sharesdk.framework.Platform;

import android.os.Bundle;

/**
 * Result of a share made through the Weibo client (it comes back by CallbackRegistry): shows the
 * success or failure toast and hands the outcome to the ShareResultListener with its toasts off.
 */
public class ShareListener implements ResultCallback {
	final ShareResultListener listener;

	public ShareListener(ShareResultListener listener) {
		this.listener = listener;
		listener.setShowToast(false);
	}

	@Override
	public void onResult(CallbackResult result) {
		Bundle data = result.getData();
		if (data == null) {
			return;
		}
		// 0 = complete, 1 = cancel, 2 = error
		switch (data.getInt("errCode")) {
			case 0:
				Ixvirio.getInstance().runOnUiThread(new ShareSuccessToastTask(this));
				listener.onComplete(null, Platform.ACTION_SHARE, null);
				break;
			case 1:
				listener.onCancel(null, Platform.ACTION_SHARE);
				break;
			case 2:
				Ixvirio.getInstance().runOnUiThread(new ShareFailToastTask(this));
				listener.onError(null, Platform.ACTION_SHARE, null);
				break;
			default:
				break;
		}
	}
}
