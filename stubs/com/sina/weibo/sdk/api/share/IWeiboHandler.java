package com.sina.weibo.sdk.api.share;

/** Stands in for the Weibo SDK's IWeiboHandler. */
public interface IWeiboHandler {

	/** Receives the result of a share. */
	interface Response {
		void onResponse(BaseResponse response);
	}
}
