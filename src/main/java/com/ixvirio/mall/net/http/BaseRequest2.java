/*
 * Sends GET and POST requests on an AsyncTask and routes the outcome to subclass callbacks and to
 * a NetworkErrorHandler. A subclass calls sendGet or sendPost, which first passes the params
 * through addCommonParams. The request then runs on a pool thread, where doRequest calls onSuccess
 * for HTTP 200. Back on the UI thread, handleResult sends a reply with "success" true to
 * onResponse and any other reply to handleResponse. handleResponse deals with auth failure or
 * shows a message, and the shared returnData flag decides whether errors are shown to the user or
 * handed to the listener. buildWebViewUrl builds a similar query string for web pages, but without
 * a signature.
 */
package com.ixvirio.mall.net.http;

import android.accounts.NetworkErrorException;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.AsyncTask;
import android.os.Build;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.AppManager;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.net.socket.SocketManager;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.NetworkHelper;
import com.ixvirio.mall.utils.SignUtil;
import com.ixvirio.mall.utils.ToastUtil;
import com.ixvirio.mall.utils.log.LogConfig;

import java.io.IOException;

import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title: BaseRequest2 <br>
 * <p>
 * Description: 网络请求基类，这里封装了网络请求的回调处理
 * </p>
 */
public abstract class BaseRequest2 implements RequestCallback {
    /**
     * Receives the prepare, loading, log and error-code callbacks; the constructor dereferences it
     * to get the context.
     */
    protected NetworkErrorHandler listener = null;
    protected Context context;
    /**
     * When false, error replies are shown as toasts or dialogs; when true, they go to the
     * listener's logResponse instead.
     */
    protected Boolean returnData = false;

    /**
     * 初始化
     */
    public BaseRequest2(NetworkErrorHandler listener) {
        this.listener = listener;
        // This context is used later for HttpRequest and for showing messages, so it must outlive
        // the request.
        this.context = listener.getContext();
    }

    /**
     * 启动线程去获取网络数据,在子类中调用
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void sendGet(String url, JSONObject params) throws JSONException {
        // Each non-overlapping "//" becomes "/", scanning left to right: "a//b" becomes "a/b", and
        // "a///b" becomes "a//b".
        url = url.replace("//", "/");

        if (params == null)
            params = new JSONObject();

        HttpRequest httpRequest = new HttpRequest(context);
        // addCommonParams adds fields to this same params object and signs it; buildUrl is
        // supplied by the subclass.
        httpRequest.prepareGet(buildUrl(url), addCommonParams(params));

        RequestTask requestTask = new RequestTask();
        // From Honeycomb on, plain execute runs tasks one at a time, so the thread pool executor
        // lets several requests run in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, httpRequest);
        } else {
            requestTask.execute(httpRequest);
        }

        if (LogConfig.verbose) {
            LogUtil.debug("URL:" + buildUrl(url));
            // Logging calls addCommonParams again on the same object, and the regex masks the
            // token value, e.g. "access_token":"abc" is logged as "access_token":"***".
            LogUtil.debug("DATA:" + addCommonParams(params).toString()
                    .replaceAll("\"access_token\":\"[^\"]*\"", "\"access_token\":\"***\""));
        }
    }

    /**
     * 启动线程去获取网络数据，在子类中调用
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void sendPost(String url, JSONObject params) throws JSONException {
        url = url.replace("//", "/");

        if (params == null)
            params = new JSONObject();

        HttpRequest httpRequest = new HttpRequest(context);
        httpRequest.preparePost(buildUrl(url), addCommonParams(params));

        RequestTask requestTask = new RequestTask();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, httpRequest);
        } else {
            requestTask.execute(httpRequest);
        }
        if (LogConfig.verbose) {
            LogUtil.debug("URL:" + buildUrl(url));
            LogUtil.debug("DATA:" + addCommonParams(params).toString()
                    .replaceAll("\"access_token\":\"[^\"]*\"", "\"access_token\":\"***\""));
        }
    }

    /**
     * One instance serves one request; an AsyncTask can be executed only once.
     */
    public class RequestTask extends AsyncTask<HttpRequest, Void, JSONObject> {

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work; an exception here is swallowed so
            // the request still goes out.
            if (listener != null) {
                try {
                    listener.onPrepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(JSONObject data) {
            handleResult(data);
        }

        @Override
        protected JSONObject doInBackground(HttpRequest... httpRequest) {
            // Runs on a pool thread, so anything it reaches, including onSuccess, must not touch
            // views.
            return doRequest(httpRequest);
        }

        protected JSONObject doRequest(HttpRequest... httpRequest) {

            try {
                // The returned wrapper holds the status under "httpStatusCode" and the body under
                // "httpRetJson".
                JSONObject data = httpRequest[0].request();

                // onSuccess fires for any 200 reply, even one whose "success" flag is false, and
                // it fires before handleResult.
                if (data != null && data.getInt("httpStatusCode") == HttpStatus.SC_OK) {
                    onSuccess(data.getJSONObject("httpRetJson"));
                }

                return data;
            } catch (NetworkErrorException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any failure yields null, which handleResult turns into error code 0.
            return null;
        }

        /**
         * Called from onPostExecute on the UI thread with the wrapper, or with null after a
         * failure.
         */
        protected void handleResult(JSONObject data) {
            if (data != null) {
                try {
                    int statusCode = data.getInt("httpStatusCode");

                    JSONObject result = data.getJSONObject("httpRetJson");
                    // Only a 200 status together with "success": true counts as success; every
                    // other reply, including a 200 with success false, goes to handleResponse.
                    if (statusCode == HttpStatus.SC_OK && result != null && result.optBoolean("success")) {

                        if (listener != null) {
                            listener.logResponse(result);
                        }

                        onResponse(result);
                    } else {
                        handleResponse(result);
                    }
                } catch (JSONException e) {
                    // A missing status or body key ends up here and is reported as error code 0.
                    if (listener != null)
                        listener.handleErrorCode(0);
                    e.printStackTrace();
                } catch (Exception e) {
                    if (listener != null)
                        listener.handleErrorCode(0);
                    e.printStackTrace();
                }

            } else {
                if (listener != null)
                    try {
                        listener.handleErrorCode(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }

            super.onPostExecute(data);
        }
    }

    /**
     * handle errors if have, to controll handle data, you have to call #setReturnData(true)
     *
     * @param result handle http response json data
     */
    protected void handleResponse(JSONObject result) {
        //addon: if response json has error part, get the error part
        String errorobj = result.optString("error", "");
        // A non-empty "error" field is parsed and replaces the reply, e.g.
        // {"error":{"code":10001}} yields code 10001; if parsing fails, the outer object is kept.
        if (errorobj.length() > 0) {
            try {
                result = new JSONObject(errorobj);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        int type = result.optInt("type");
        String title = result.optString("title");
        String message = result.optString("message");
        // A missing code reads as 0.
        int code = result.optInt("code", 0);
        LogUtil.debug("========= " + type + "," + title + "," + message + " " + returnData);

        // Codes 10000 to 10002 inclusive mean authentication failed; these never show the
        // type-based message, even when returnData is false.
        if (code >= 10000 && code <= 10002) {
            //特殊处理: 身份认证失败
            Activity activity = AppManager.getInstance().getCurrentActivity();

            // The dialog and the "unbindAction" broadcast happen only if the current screen is a
            // BaseActivity that is not finishing, but logout and socket teardown below always run.
            if(activity != null && activity instanceof BaseActivity && !activity.isFinishing()) {
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.showAuthFailedDialog(context.getString(R.string.auth_failed));
                activity.sendBroadcast(new Intent("unbindAction"));
            }

            AccountManager.logout();
            SocketManager.destroy();
        } else if (!returnData) {
            MessageHelper messageHelper = new MessageHelper();
            // Type 1 shows a toast, 2 a tip toast and 3 an alert dialog; any other type shows
            // nothing.
            if (type == 1) {
                messageHelper.showToast(context, title,message);
            } else if (type == 2) {
                messageHelper.showTipToast(context, title, message);
            } else if (type == 3) {
                messageHelper.showAlertDialog(context, title, message);
            }
        }

        // In both branches loading is cleared; handleErrorCode is always called when returnData is
        // false, but when it is true it is called only if logResponse throws.
        if (!returnData) {
            if (listener != null) {
                listener.setLoading(false);
                listener.handleErrorCode(code);
            }
        } else if (listener != null) {
            listener.setLoading(false);
            try {
                listener.logResponse(result);
            } catch (JSONException e) {
                e.printStackTrace();
                listener.handleErrorCode(code);
            }
        }
    }

    /**
     * When set, error responses are passed on to the listener instead of being shown as messages.
     *
     * @param returnData
     */
    public void setReturnData(boolean returnData) {
        this.returnData = returnData;
    }

    /**
     * Returns the same object it was given, or a new one for null, with the common fields added
     * and the signature last.
     */
    public JSONObject addCommonParams(JSONObject params) throws JSONException {
        if (params == null)
            params = new JSONObject();

        //serv2cli time stamp
        params.put("ts", (System.currentTimeMillis() / 1000) + PreferenceStore.getInt("client_server_adjust", 0));
        //user
        if (AccountManager.getInstance().isLoggedIn()) {
            // The token is added only for a logged-in user.
            params.put("access_token", AccountManager.getInstance().getAccessToken());
        }
        params.put("lang", ToastUtil.getLanguage() + "_" + ToastUtil.getCountry());
        //os
        params.put("xea_os", "android");
        //app version
        try {
            // If the version lookup fails, the key is left out and the request still goes ahead.
            params.put("xea_app_ver", Ixvirio.getInstance().getPackageManager()
                    .getPackageInfo(Ixvirio.getInstance().getPackageName(), 0).versionName);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //渠道号
        try {
            ApplicationInfo appInfo = Ixvirio.getInstance()
                    .getPackageManager().getApplicationInfo(Ixvirio.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            // Reads the channel from manifest meta-data; a missing metaData bundle throws, is
            // caught, and leaves the field unset.
            params.put("xea_channel", appInfo.metaData.getString("UMENG_CHANNEL"));
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //network
        params.put("xea_net", NetworkHelper.getNetworkType(Ixvirio.getInstance()));
        //signature
        params.put("sig", SignUtil.sign(params));

        return params;
    }

    /**
     * Builds the same fields except the signature and appends them as a URL-encoded query to
     * action.
     */
    public static String buildWebViewUrl(String action) {
        JSONObject params = new JSONObject();
        try {
            //serv2cli time stamp
            params.put("ts", (System.currentTimeMillis() / 1000) + PreferenceStore.getInt("client_server_adjust", 0));
            //user
            if (AccountManager.getInstance().isLoggedIn()) {
                params.put("access_token", AccountManager.getInstance().getAccessToken());
            }
            params.put("lang", ToastUtil.getLanguage() + "_" + ToastUtil.getCountry());
            //os
            params.put("xea_os", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //app version
        try {
            params.put("xea_app_ver", Ixvirio.getInstance().getPackageManager()
                    .getPackageInfo(Ixvirio.getInstance().getPackageName(), 0).versionName);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //渠道号
        try {
            ApplicationInfo appInfo = Ixvirio.getInstance()
                    .getPackageManager().getApplicationInfo(Ixvirio.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            params.put("xea_channel", appInfo.metaData.getString("UMENG_CHANNEL"));
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //network
        try {
            params.put("xea_net", NetworkHelper.getNetworkType(Ixvirio.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // "page" becomes "page?..." and "page?a=1" becomes "page?a=1&...".
        if (!action.contains("?")) {
            if (!action.endsWith("?")) action += "?";
        } else {
            action += "&";
        }

        try {
            // The params are turned into name/value pairs and form-encoded as UTF-8.
            action += URLEncodedUtils.format(HttpRequest.toNameValuePairs(params), "UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the logged copy has the token masked; the returned URL still carries it.
        LogUtil.debug("webview url = " + action.replaceAll("access_token=[^&]*", "access_token=***"), true);
        return action;
    }

}
