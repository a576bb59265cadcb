/*
 * Reacts to failed network requests for a given Context: handleErrorCode shows a timed error hint
 * with the text ErrorMessages gives for the code and then logs the code, while handleError only
 * logs. The hint appears only when the code is not suppressed, the context is an Activity that is
 * not finishing, and toasts are enabled through setToastEnabled. onPrepare and setLoading do
 * nothing here.
 */
package com.ixvirio.mall.net;

import android.app.Activity;
import android.content.Context;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.http.ErrorMessages;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkErrorHandler {

    private Context context;
    private boolean toastEnabled = true;

    public NetworkErrorHandler(Context context) {
        this.context = context;
    }

    public void onPrepare() {

    }

    public void logResponse(JSONObject response) throws JSONException {
        LogUtil.debug(response.toString());
    }

    public void handleErrorCode(int errCode) {
        try {
            // Any exception while building or showing the hint is caught, so the debug log below
            // still runs.
            if (!isSuppressedCode(errCode) && context instanceof Activity
                    && !((Activity) context).isFinishing() && isToastEnabled()) {
                HintDialog.createErrorHint(context, ErrorMessages.getErrorMessage(errCode), 1500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.debug("http error errCode = " + errCode, true);
    }

    // BaseRequest2 calls it with false when a request ends in an error; a handler that shows
    // loading overrides it.
    public void setLoading(boolean loading) {
    }

    public void handleError(ErrorInfo info) {
        LogUtil.debug("http error errMsg " , true);
    }

    public Context getContext() {
        return context;
    }

    // Codes for which no error hint is shown
    private boolean isSuppressedCode(int errCode) {
        // && binds tighter than ||, so this matches -1, 10001 and 10002; codes such as 10000 or
        // 10003 still get a hint.
        return errCode == -1 || errCode > 10000
                && errCode <= 10002;
    }

    public boolean isToastEnabled() {
        return toastEnabled;
    }

    public void setToastEnabled(boolean toastEnabled) {
        this.toastEnabled = toastEnabled;
    }

}
