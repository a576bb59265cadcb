package com.sina.weibo.sdk.api.share;

import android.content.Intent;

/** Stands in for the Weibo SDK's IWeiboShareAPI. */
public interface IWeiboShareAPI {

	/** Hands the share result an intent carries to the handler; false when it carries none. */
	boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
