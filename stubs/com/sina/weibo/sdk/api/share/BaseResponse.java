package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

/** Stands in for the Weibo SDK's BaseResponse: the result the Weibo app sends back to a share. */
public class BaseResponse {

	// The keys the app reads the result by.
	static final String ERRCODE = "errCode";
	static final String ERRMSG = "errMsg";
	static final String TRANSACTION = "transaction";

	/** 0 done, 1 cancelled, 2 failed. */
	public int errCode;
	public String errMsg;
	public String transaction;

	public void toBundle(Bundle bundle) {
		bundle.putInt(ERRCODE, errCode);
		bundle.putString(ERRMSG, errMsg);
		bundle.putString(TRANSACTION, transaction);
	}
}
