/*
 * Runs the sign-in round trip for AuthManager. On first creation it opens the authorizing app's
 * screen with the app key and a signature over it, then waits for a single answer that can arrive
 * by either of two routes: the activity result for request code 121, or a broadcast with action
 * "ixvirio_authorize_action" caught by the inner receiver. Whichever route handles it first turns
 * the extras into a token or an error and passes it to AuthManager.onAuthResult; the shared
 * resultHandled flag keeps the other route from reporting it again. The receiver is registered
 * from onCreate until onDestroy, and if the screen finishes without a result, listening passes to
 * AuthManager's own receiver.
 */
package com.ixvirio.opensdk.auth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.ixvirio.opensdk.Utils.LogUtil;
import com.ixvirio.opensdk.Utils.SignUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthActivity extends Activity {
	private ActivityAuthReceiver receiver;
	/**
	 * Guards unregisterAuthReceiver so that a second call does nothing.
	 */
	private boolean receiverRegistered = false;
	/**
	 * Set once a result has gone to AuthManager; onActivityResult and the inner receiver both
	 * check it, so one instance reports at most once.
	 */
	private boolean resultHandled = false;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug("AuthActivity onCreate");
        registerAuthReceiver();

        // A screen recreated while waiting keeps waiting for the request it made.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("isKilled")) {
            startAuthorize();
        }
    }

	/**
	 * Builds an explicit intent carrying "appkey" and "appsig", the signature of {"appkey": key};
	 * if building the JSON fails, the intent is still sent, without "appsig".
	 */
	private void startAuthorize() {
        LogUtil.debug("AuthActivity onCreate");
		Intent intent = new Intent("authorize");
		intent.putExtra("appkey", AuthManager.getInstance().getAppKey());
		JSONObject json = new JSONObject();
		try {
			json.put("appkey", AuthManager.getInstance().getAppKey());
			intent.putExtra("appsig", SignUtil.sign(json));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The target package and class are fixed, so startActivityForResult throws when that app
		// or that screen is not present.
		intent.setClassName("com.ixvirio.app", "com.ixvirio.app.classes.auth.XeaAuthActivity");
        LogUtil.debug("AuthActivity doAuthorizeAction");
        try {
        	// Request code 121 must match the check in onActivityResult.
        	this.startActivityForResult(intent, 121);
        } catch (Exception e) {
        	e.printStackTrace();
        	// Code -2 is neither 0 nor -1, so AuthManager reports it through onError, not
        	// onCancel.
        	AuthManager.getInstance().onAuthResult(-2, null, "no install 示例应用？或者你的示例应用版本不够新？");
        }
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Read back in onCreate so that a recreated screen does not send a second request.
		outState.putBoolean("isKilled", true);

        LogUtil.debug("onSaveInstanceState");
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debug("AuthActivity onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Results with another request code or without data report nothing, but the screen still
        // finishes.
        if(requestCode == 121 && data != null) {
            // A missing "code" gives -1, which AuthManager turns into onCancel; only code 0
            // reaches onSuccess, because parseToken never returns null.
            int errorCode = data.getIntExtra("code", -1);
            if(resultCode == RESULT_OK) {
                // parseToken also saves the token, even when the code is nonzero and the token
                // ends up unused.
                AuthToken token = parseToken(data);
                if(!resultHandled) {
                    AuthManager.getInstance().onAuthResult(errorCode, token, null);
                    resultHandled = true;
                }
            } else {
                String msg = data.getStringExtra("err_msg");
                LogUtil.debug("errorCode=" + errorCode + " msg=" + msg);
                // 把服务端返回的错误信息解析出来
                String errorMsg = data.getStringExtra("server_msg");
                if(!resultHandled) {
                    // The server's message is preferred; err_msg is used only when "server_msg" is
                    // absent.
                    AuthManager.getInstance().onAuthResult(errorCode, null, errorMsg!=null?errorMsg:msg);
                    resultHandled = true;
                }
            }
        }
        // Finishing on every result lets onDestroy see isFinishing() as true.
        finish();
    }

	/**
	 * Reads "token", "openId" and "expireTime" (0 when absent) from the extras, leaving missing
	 * strings null, and saves the token as a side effect; the log masks the token value.
	 */
	public static AuthToken parseToken(Intent intent) {
		String token = intent.getStringExtra("token");
		LogUtil.debug("access_token = " + (token != null ? "***" : null));
		String openId = intent.getStringExtra("openId");
		long expireTime = intent.getLongExtra("expireTime", 0);
		AuthToken authToken =new AuthToken();
		authToken.setToken(token);
		authToken.setExpireTime(expireTime);
		authToken.setOpenId(openId);
		authToken.save();
		return authToken;
	}

    /**
     * Registered in onCreate so that a broadcast answer can arrive while the other app is in
     * front.
     */
    private void registerAuthReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("ixvirio_authorize_action");
		receiver = new ActivityAuthReceiver();
		registerReceiver(receiver, filter);
        receiverRegistered = true;
	}

	private void unregisterAuthReceiver() {
		if(receiverRegistered){
			receiverRegistered = false;
			unregisterReceiver(receiver);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogUtil.debug("AuthActivity onPause");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.debug("AuthActivity onResume");
	}

	@Override
	protected void onDestroy() {
        LogUtil.debug("AuthActivity onDestroy");
		super.onDestroy();
		unregisterAuthReceiver();
		// A screen destroyed to be recreated leaves the listening to the new one.
		if(!resultHandled && isFinishing()) {
			// Passes the waiting to AuthManager's receiver on the application context, which
			// outlives this screen; AuthManager removes it when it reports a result.
			AuthManager.getInstance().registerAuthReceiver();
		}
	}
	
	/**
	 * 数据接收
	 */
	class ActivityAuthReceiver extends BroadcastReceiver {
		/**
		 * Parses the token before checking the code, so any broadcast saves a token, even one
		 * carrying an error.
		 */
		@Override
		public void onReceive(Context context, Intent data) {
			LogUtil.debug("DataReceiver");
	        
			if (data != null) {
				AuthToken token = AuthActivity.parseToken(data);
				
				int errorCode = data.getIntExtra("code", -1);
		    	if(errorCode == 0) {
                    if(!resultHandled) {
                        AuthManager.getInstance().onAuthResult(errorCode, token, null);
                        resultHandled = true;
                    }
		    	} else {
		    		String msg = data.getStringExtra("err_msg");
		    		LogUtil.debug("errorCode=" + errorCode + " msg=" + msg);
	    			// 把服务端返回的错误信息解析出来
		    		String errorMsg = data.getStringExtra("server_msg");
                    if(!resultHandled) {
                        AuthManager.getInstance().onAuthResult(errorCode, null, errorMsg!=null?errorMsg:msg);
                        resultHandled = true;
                    }
				}
			}
		}
	}
	
}
