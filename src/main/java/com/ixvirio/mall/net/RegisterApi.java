/*
 * Sends phone registration and phone-based password reset, both through an overridden sendGet that
 * POSTs the body built by addCommonParams. That method adds a timestamp, a locale tag and a
 * signature. It adds the access token only when the user is logged in and the token has not
 * expired. It then encrypts the signed object with CryptoJNI, or sends it as plain JSON when the
 * two-argument constructor turned useEncryption off. From API 11, request tasks run on the thread
 * pool.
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

public class RegisterApi extends NetRequest{
    /**
     * True by default; only the two-argument constructor can set it to false.
     */
    private boolean useEncryption = true;
    public RegisterApi(NetworkErrorHandler handler) {
        super(handler);
    }

    public RegisterApi(NetworkErrorHandler handler, boolean useEncryption){
        super(handler);
        this.useEncryption = useEncryption;
    }

    public void registerByPhone(String phonenumber, String password, String code) {
        try {
            JSONObject params = new JSONObject();
            params.put("mobile", phonenumber);
            params.put("password", password);
            params.put("verify_code", code);
            sendGet("v2/regist_phone", params);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null)
                listener.handleErrorCode(0);
        }
    }

    public void resetPasswordByPhone(String phonenumber, String password, String code) {
        try {
            JSONObject params = new JSONObject();
            params.put("mobile", phonenumber);
            params.put("password", password);
            params.put("verify_code", code);
            // This reset sends the same three fields as registration; only the action path
            // differs.
            sendGet("v2/config/edit_pwd_phone", params);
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
        if (Build.VERSION.SDK_INT >= 11) {
            // The thread pool keeps this request from waiting behind other AsyncTasks on the
            // serial default executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new HttpRequest[]{request});
        } else {
            task.execute(new HttpRequest[]{request});
        }
        if (LogConfig.verbose) {
            LogUtil.debug("URL:" + buildUrl(action));
            // The log calls addCommonParams again on the data object that is already extended, so
            // it shows a freshly built payload, not the exact one that was queued.
            LogUtil.debug("DATA:" + addCommonParams(data).toString());
        }
    }

    @Override
    public JSONObject addCommonParams(JSONObject data) throws JSONException {
        if (data == null) {
            data = new JSONObject();
        }
        // For example, 10,500 ms with a stored adjust of 3 gives a ts of 13 seconds.
        long now = (System.currentTimeMillis() / 1000) + PreferenceStore.getInt("client_server_adjust", 0);
        data.put("ts", now);
        // When the token has expired it is left out, so the request is sent as if no one were
        // logged in.
        if (AccountManager.getInstance().isLoggedIn() && !AccountManager.getInstance().isTokenExpired()) {
            data.put("access_token", AccountManager.getInstance().getAccessToken());
        }
        data.put("lang", ToastUtil.getLanguage() + "_" + ToastUtil.getCountry());
        // The signature is added before the encryption choice, so both modes carry the same sig
        // field.
        data.put("sig", SignUtil.sign(data));
        // Only the parameter names are logged; values include the password and token.
        LogUtil.debug("params+_______ " + data.names());
        if (useEncryption) {
            JSONObject encryptedObj = new JSONObject(CryptoJNI.enCrypto(data.toString()));
            return encryptedObj;
        } else {
            // Without encryption the caller's own object is returned, now holding ts, lang and sig
            // as well.
            return data;
        }
    }
}
