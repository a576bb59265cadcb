/*
 * Sends signed JSON requests on a background AsyncTask and routes each reply back through the
 * RequestCallback methods a subclass supplies and an optional NetworkErrorHandler. sendPost and
 * sendGet build the URL with buildUrl, add the shared fields and signature with
 * appendCommonParams, and hand the HttpRequest to RequestTask. On the worker thread onSuccess gets
 * the body of a 200 reply; back on the UI thread onResponse gets the same body, while any other
 * status goes to handleErrorCode. handleErrorCode shows dialogs, logs the user out or forwards the
 * code to the handler. The handler and context are set once by the constructor.
 */
package com.ixvirio.mall.net.http;

import android.accounts.NetworkErrorException;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.AppManager;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.net.socket.SocketManager;
import com.ixvirio.mall.stat.StatUploader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.NetworkHelper;
import com.ixvirio.mall.utils.SignUtil;
import com.ixvirio.mall.utils.ToastUtil;
import com.ixvirio.mall.utils.log.LogConfig;

import java.io.IOException;

import org.apache.http.ParseException;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest implements RequestCallback
{
    /**
     * Optional, and each use is null-checked: with the Context constructor, replies still reach
     * onResponse but error codes are not forwarded anywhere.
     */
    protected NetworkErrorHandler listener = null;
    /**
     * Used to create each HttpRequest and to show dialogs; handleErrorCode shows its message
     * dialog only when this is a live Activity.
     */
    protected Context    context;

    public BaseRequest(Context ctx)
    {
        context = ctx;
    }

    /**
     * Takes the context from the handler, so the handler must not be null.
     */
    public BaseRequest(NetworkErrorHandler netlistener)
    {
        listener = netlistener;
        context  = netlistener.getContext();
    }

    @TargetApi (Build.VERSION_CODES.HONEYCOMB)
    protected void sendPost(String url, JSONObject params) throws JSONException
    {
        // A null params is replaced so that appendCommonParams has an object to fill.
        if (params == null) {
            params = new JSONObject();
        }
        HttpRequest request = new HttpRequest(context);
        // The common fields and signature are added before the request is queued; buildUrl comes
        // from the subclass.
        request.post(buildUrl(url), appendCommonParams(params));
        RequestTask task = new RequestTask();
        // From Honeycomb on, plain execute runs tasks one at a time, so the thread pool executor
        // is used to let requests run in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        } else {
            task.execute(request);
        }

        // Only when verbose logging is on; the token is removed from a JSON copy before the data
        // is written to the log.
        if (LogConfig.verbose)
        {
            LogUtil.debug("URL:" + buildUrl(url));
            // access_token 不写入日志
            JSONObject logData = new JSONObject(appendCommonParams(params).toString());
            logData.remove("access_token");
            LogUtil.debug("DATA:" + logData.toString());
        }

    }

    /**
     * Same flow as sendPost, but the request goes out as a GET; the parameters are still appended
     * and signed first.
     */
    @TargetApi (Build.VERSION_CODES.HONEYCOMB)
    protected void sendGet(String url, JSONObject params) throws JSONException
    {
        if (params == null) {
            params = new JSONObject();
        }
        HttpRequest request = new HttpRequest(context);
        request.get(buildUrl(url), appendCommonParams(params));
        RequestTask task = new RequestTask();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
        } else {
            task.execute(request);
        }

        if (LogConfig.verbose)
        {
            LogUtil.debug("URL:" + buildUrl(url));
            // access_token 不写入日志
            JSONObject logData = new JSONObject(appendCommonParams(params).toString());
            logData.remove("access_token");
            LogUtil.debug("DATA:" + logData.toString());
        }

    }

    /**
     * Dispatches a non-200 reply body on its code field; a missing code counts as 0 and falls to
     * the last branch. -1 may show the server's msg, 10000 to 10002 end the session, and 100
     * becomes an ErrorInfo.
     */
    protected void handleErrorCode(JSONObject json) throws JSONException
    {
        int errCode = json.has("code") ? json.getInt("code") : 0;
        if (errCode == -1)
        {
            if (json.has("msg") && !json.isNull("msg"))
            {
                // The dialog is skipped when the context is not an Activity or is finishing, since
                // a dialog needs a live window; the code is still forwarded below.
                if (context instanceof Activity && !((Activity) context).isFinishing())
                {
                    String clickUrl = null;
                    // With a click_url the dialog offers OK to open it plus Cancel; without one it
                    // has only OK.
                    if (json.has("click_url") && !json.isNull("click_url"))
                    {
                        clickUrl = json.getString("click_url");
                    }
                    showErrorDialog(context, json.getString("msg"), clickUrl);
                }
            }
            if (listener != null)
            {
                listener.handleErrorCode(errCode);
            }
        }
        else if (errCode >= 10000 && errCode <= 10002)//验证失败
        {
            // The auth dialog goes on whichever activity is in front, not on context, and only if
            // that activity is a BaseActivity.
            Activity curActivity = AppManager.getInstance().getCurrentActivity();
            if (curActivity != null && curActivity instanceof BaseActivity && !curActivity.isFinishing())
            {
                ((BaseActivity) curActivity).showAuthFailedDialog(context.getString(R.string.auth_failed));
                //解绑广播
                curActivity.sendBroadcast(new Intent("unbindAction"));
            }
            // Logout and socket teardown happen even when no activity could show the dialog.
            AccountManager.logout();
            SocketManager.destroy();
            if (listener != null)
            {
                listener.handleErrorCode(errCode);
            }
        }
        else if (errCode == 100)
        {
            ErrorInfo error = new ErrorInfo();
            // Code 100 is reported as an ErrorInfo with code 400 and subCode 100, carrying uid as
            // type and msg as message when present, through handleError rather than
            // handleErrorCode.
            error.code = 400;
            error.subCode = 100;

            if (json.has("uid"))
            {
                error.type = json.getInt("uid");
            }
            if (json.has("msg"))
            {
                error.message = json.getString("msg");
            }

            if (listener != null)
            {
                listener.handleError(error);
            }
        }
        // 没有定义的错误代码就直接当成基本的错误代码处理
        else
        {
            if (listener != null)
            {
                listener.handleErrorCode(errCode);
            }
        }
    }

    /**
     * The listeners get the dialog so that each button can dismiss it; the OK listener also opens
     * url.
     */
    private void showErrorDialog(Context context, String err, final String url)
    {
        final ConfirmDialog dialog_err = new ConfirmDialog(context);
        dialog_err.setMessage(err);
        if (url != null)
        {
            dialog_err.setOkButton(R.string.ok, new OpenUrlClickListener(this, dialog_err, context, url));
            dialog_err.setCancelButton(R.string.cancel, new CancelClickListener(this, dialog_err));
        }
        else
        {
            dialog_err.setOkButton(R.string.ok, new DismissClickListener(this, dialog_err));
        }
        dialog_err.show();
    }

    /**
     * Runs one HttpRequest: onPreExecute and onPostExecute run on the UI thread, doInBackground on
     * a worker thread, and only the first request passed in is used.
     */
    public class RequestTask extends AsyncTask<HttpRequest, Void, JSONObject>
    {

        @Override
        protected JSONObject doInBackground(HttpRequest... params)
        {
            return executeRequest(params);
        }

        @Override
        protected void onPostExecute(JSONObject json)
        {
            handleResult(json);
        }

        @Override
        protected void onPreExecute()
        {
            // A failing onPrepare is printed and does not stop the request.
            if (listener != null)
            {
                try
                {
                    listener.onPrepare();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            super.onPreExecute();
        }

        /**
         * Any exception, including a reply without httpStatusCode or httpRetJson, yields null,
         * which handleResult reports as code 0.
         */
        protected JSONObject executeRequest(HttpRequest... params)
        {
            JSONObject json = null;
            try
            {
                json = params[0].execute();
                if (json != null && json.getInt("httpStatusCode") == 200)
                {
                    // onSuccess runs here on the worker thread, before onResponse on the UI
                    // thread; if it throws, the whole result becomes null.
                    BaseRequest.this.onSuccess(json.getJSONObject("httpRetJson"));
                }
                return json;
            }
            catch (NetworkErrorException e)
            {
                e.printStackTrace();
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Expects the wrapper returned by execute: httpStatusCode plus the parsed body in
         * httpRetJson. For example, status 200 gives logResponse then onResponse with the body,
         * while status 500 passes the body to handleErrorCode.
         */
        protected void handleResult(JSONObject json)
        {
            if (json != null)
            {
                try
                {
                    int statusCode = json.getInt("httpStatusCode");
                    JSONObject ret = json.getJSONObject("httpRetJson");
                    if (statusCode == 200)
                    {
                        if (listener != null)
                        {
                            listener.logResponse(ret);
                        }
                        BaseRequest.this.onResponse(ret);
                    }
                    else
                    {
                        handleErrorCode(ret);
                    }
                }
                catch (JSONException e)
                {
                    // A missing key or bad field, here or inside handleErrorCode, is reported to
                    // the handler as code 0.
                    if (listener != null)
                    {
                        listener.handleErrorCode(0);
                    }
                    e.printStackTrace();
                }
                catch (Exception e)
                {
                    // Other exceptions, such as one thrown by onResponse, are only printed.
                    e.printStackTrace();
                }
            }
            else
            {
                // A null result means the request failed or threw in the background; the handler
                // gets code 0.
                if (listener != null)
                {
                    try
                    {
                        listener.handleErrorCode(0);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            super.onPostExecute(json);
        }
    }

    /**
     * Adds the shared fields to params in place and returns the same object. The signature must be
     * computed last so it covers every field added before it.
     */
    public JSONObject appendCommonParams(JSONObject params) throws JSONException
    {
        if (params == null)
        {
            params = new JSONObject();
        }

        // ts is device time in seconds shifted by the stored client_server_adjust, default 0; e.g.
        // 12345678 ms with an adjust of 3 gives 12345 + 3 = 12348.
        int clientServerAdjust = PreferenceStore.getInt("client_server_adjust", Integer.valueOf(0)).intValue();
        params.put("ts", System.currentTimeMillis() / 1000L + clientServerAdjust);

        // The token is added only while logged in, so anonymous requests are signed without it.
        if (AccountManager.getInstance().isLoggedIn())
        {
            params.put("access_token", AccountManager.getInstance().getAccessToken());
        }

        params.put("lang", ToastUtil.getLanguage() + "_" + ToastUtil.getCountry());

        params.put("xea_os", "android");

        params.put("irv", StatUploader.getInstance().getCount());



        // If the version or channel lookup fails, that field is left out and the request still
        // goes ahead.
        try
        {
            String versionName = Ixvirio.getInstance().getPackageManager().getPackageInfo(Ixvirio.getInstance().getPackageName(), 0).versionName;
            params.put("xea_app_ver", versionName);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            ApplicationInfo info = Ixvirio.getInstance().getPackageManager().getApplicationInfo(Ixvirio.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without meta-data makes this throw, and the catch below absorbs it.
            String channel = info.metaData.getString("UMENG_CHANNEL");
            params.put("xea_channel", channel);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        params.put("xea_net", NetworkHelper.getNetworkType(Ixvirio.getInstance()));

        params.put("sig", SignUtil.sign(params));

        return params;
    }

    // 生成带签名的url
    public static String buildSignedUrl(String url, JSONObject params) throws JSONException
    {
        // Signs a smaller set than appendCommonParams, only ts, access_token and lang, then
        // encodes it all into a GET URL; params is changed in place.
        if (params == null)
        {
            params = new JSONObject();
        }

        int clientServerAdjust = PreferenceStore.getInt("client_server_adjust", Integer.valueOf(0)).intValue();
        params.put("ts", System.currentTimeMillis() / 1000L + clientServerAdjust);

        if (AccountManager.getInstance().isLoggedIn())
        {
            params.put("access_token", AccountManager.getInstance().getAccessToken());
        }

        params.put("lang", ToastUtil.getLanguage() + "_" + ToastUtil.getCountry());

        params.put("sig", SignUtil.sign(params));

        return HttpRequest.buildGetUrl(url, params);
    }
}
