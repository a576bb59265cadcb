package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

/**
 * Stands in for the Weibo SDK's WeiboShareSDK. No Weibo app is installed to share through; the API
 * only reads a result back from an intent that carries one, with the SDK's extras.
 */
public class WeiboShareSDK {

	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			@Override
			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
				if (intent == null || !intent.hasExtra(BaseResponse.ERRCODE)) {
					return false;
				}
				BaseResponse response = new BaseResponse();
				response.errCode = intent.getIntExtra(BaseResponse.ERRCODE, 0);
				response.errMsg = intent.getStringExtra(BaseResponse.ERRMSG);
				response.transaction = intent.getStringExtra(BaseResponse.TRANSACTION);
				handler.onResponse(response);
				return true;
			}
		};
	}
}
