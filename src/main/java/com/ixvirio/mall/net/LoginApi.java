/*
 * Logs in either with a username and password or with a mobile number and a verification code.
 * Both requests go through an overridden sendGet that POSTs the body instead. addCommonParams adds
 * a timestamp, the access token when logged in and a locale tag, and signs them. It then replaces
 * the whole set with the JSON object parsed from the output of CryptoJNI.enCrypto. The finished
 * request runs in a BaseRequest.RequestTask.
 */
package com.ixvirio.mall.net;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.net.http.BaseRequest;
import com.ixvirio.mall.net.http.HttpRequest;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.SignUtil;
import com.ixvirio.mall.utils.ToastUtil;
import com.ixvirio.mall.utils.log.LogConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.dorrotro.crypto.CryptoJNI;

/**
 * Sends login requests as POSTs whose parameters are signed and then encrypted.
 */
public class LoginApi extends NetRequest {
    public LoginApi(NetworkErrorHandler handler) {
        super(handler);
    }

    public void login(String username, String password) {
        try {
            JSONObject params = new JSONObject();
            params.put("username", username);
            params.put("password", password);
            // A JSONException from signing or encrypting inside sendGet is caught here and
            // reported as code 0.
            sendGet("v2/login2", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null)
                listener.handleErrorCode(0);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void sendGet(String action, JSONObject data) throws JSONException {
        if (data == null)
            data = new JSONObject();
        HttpRequest request = new HttpRequest(context);
        // Posted, so the password stays out of the URL.
        request.initPost(buildUrl(action), addCommonParams(data));
        BaseRequest.RequestTask task = new BaseRequest.RequestTask();
        // From API 11 the task runs on the thread pool, so it is not held behind the serial
        // default AsyncTask executor.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HttpRequest[]{request});
        } else {
            task.execute(new HttpRequest[]{request});
        }
        if (LogConfig.verbose) {
            LogUtil.debug("URL:" + buildUrl(action));
            // addCommonParams runs a second time just for this log, on the same data object that
            // is already extended. The logged ts and sig therefore come from that second pass, not
            // from the queued payload.
            LogUtil.debug("DATA:" + addCommonParams(data).toString());
        }
    }

    public void loginByCode(String mobile, String verifyCode) {
        try {
            JSONObject params = new JSONObject();
            params.put("mobile", mobile);
            params.put("verify_code", verifyCode);
            sendGet("v2/verify_login", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null)
                listener.handleErrorCode(0);
        }
    }

    @Override
    public JSONObject addCommonParams(JSONObject data) throws JSONException {
        if (data == null) {
            data = new JSONObject();
        }
        // ts is in seconds, shifted by an offset kept in preferences. For example, 10,500 ms with
        // an adjust of 3 gives 10 + 3 = 13.
        long now = (System.currentTimeMillis() / 1000) + PreferenceStore.getInt("client_server_adjust", 0);
        data.put("ts", now);
        if (AccountManager.getInstance().isLoggedIn()) {
            data.put("access_token", AccountManager.getInstance().getAccessToken());
        }
        // The language and country are joined with an underscore, so en and US give en_US.
        data.put("lang", ToastUtil.getLanguage() + "_" + ToastUtil.getCountry());
        // sig covers the caller's fields, ts, access_token when present and lang, but not itself,
        // since it is added after it is computed.
        data.put("sig", SignUtil.sign(data));
        // The output of enCrypto must be the text of a JSON object; otherwise this constructor
        // throws a JSONException, which goes up to the caller's catch.
        JSONObject encryptedObj = new JSONObject(CryptoJNI.enCrypto(data.toString()));
        return encryptedObj;
    }
}
