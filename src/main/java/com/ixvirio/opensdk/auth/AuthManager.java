/*
 * Keeps one shared instance holding the app key, the secret, the application context and the
 * caller's callback from authorize until a result arrives. authorize replaces that instance and
 * starts AuthActivity. AuthActivity, or the manager's own broadcast receiver, later calls
 * onAuthResult, which maps the code to a callback method and then drops the receiver. getInstance
 * returns null before the first authorize, so every other static use depends on authorize having
 * run.
 */
package com.ixvirio.opensdk.auth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvirio.opensdk.Utils.LogUtil;

public class AuthManager {
    private Context context;

    private String appKey;
    private String appSecret;

    private static AuthManager instance = null;

    public static AuthManager getInstance() {
        return instance;
    }

    /**
     * Asks the authorizing app to sign the user in for the app of appKey: callback hears the token,
     * the error or the cancel.
     */
    public static void authorize(Activity activity, String appKey, String appSecret, AuthCallback callback) {
        // Each call discards the previous instance, together with its callback and its receiver
        // state.
        instance = new AuthManager();
        // The application context lets a receiver registered here outlive the calling activity.
        instance.context = activity.getApplicationContext();
        instance.appKey = appKey;
        instance.appSecret = appSecret;
        instance.listener = callback;
        // The instance must already be set at this point, because AuthActivity reads the app key
        // from it as it starts.
        activity.startActivityForResult(new Intent(activity, AuthActivity.class), 121);
    }

    public static Context getContext() {
        // Throws NullPointerException if authorize has not run.
        return getInstance().context;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    private AuthBroadcastReceiver receiver;
    private boolean registered;

    private AuthCallback listener;

    /**
     * Code 0 with a token calls onSuccess and -1 calls onCancel; any other code, or code 0 with a
     * null token, calls onError, so for example (0, null, "x") gives onError(0, "x").
     */
    public void onAuthResult(int errorCode, AuthToken authToken, String msg) {
        if(errorCode == 0 && authToken != null) {
            if(listener != null) {
                listener.onSuccess(authToken);
            }
        } else {
            if(errorCode != -1) {
                if(listener != null) {
                    listener.onError(new AuthError(errorCode, msg));
                }
            } else {
                if(listener != null) {
                    listener.onCancel();
                }
            }
        }
        // Dropping the receiver after every result keeps a later broadcast from reaching it.
        unregisterAuthReceiver();
    }

    /**
     * AuthActivity calls this when it finishes without a result; each call creates a new receiver
     * object.
     */
    public void registerAuthReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ixvirio_authorize_action");
        receiver = new AuthBroadcastReceiver();
        context.registerReceiver(receiver, filter);
        registered = true;
    }

    public void unregisterAuthReceiver() {
        if(registered){
            registered = false;
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Parses and saves a token only for code 0, so error broadcasts save nothing.
     */
    class AuthBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent data) {
            LogUtil.debug("DataReceiver");

            if (data != null) {
                int errorCode = data.getIntExtra("code", -1);
                if(errorCode == 0) {
                    AuthToken token = AuthActivity.parseToken(data);
                    AuthManager.getInstance().onAuthResult(errorCode, token, null);
                } else {
                    String msg = data.getStringExtra("err_msg");
                    LogUtil.debug("errorCode=" + errorCode + " msg=" + msg);
                    // 把服务端返回的错误信息解析出来
                    String errorMsg = data.getStringExtra("server_msg");
                    AuthManager.getInstance().onAuthResult(errorCode, null, errorMsg!=null?errorMsg:msg);
                }
            }
        }
    }

}
