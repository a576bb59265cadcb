/*
 * Share callback for ProductDetailFragment's web view. Errors and cancellations are handled only
 * by the base ShareWebListener, which holds the web view and callback id. A completed share also
 * shows a success toast after the base handling.
 */
package com.ixvirio.mall.classes.street.widget;

import android.webkit.WebView;

import cn.sharesdk.framework.Platform;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.share.ShareWebListener;
import com.ixvirio.mall.utils.ToastUtil;

import java.util.HashMap;

/**
 * WebShareListener
 */
class WebShareListener extends ShareWebListener {
	final ProductDetailFragment owner;

	WebShareListener(ProductDetailFragment owner, WebView webView,  String callbackId) {
		super(webView, callbackId);
		this.owner = owner;
	}
	

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		super.onError(platform, action, t);
	}


	@Override
	public void onCancel(Platform platform, int action) {
		super.onCancel(platform, action);
	}


	@Override
	public void onComplete(Platform platform, int action,HashMap data) {
        super.onComplete(platform, action, data);
        ToastUtil.show(R.string.share_success);
	}
}
