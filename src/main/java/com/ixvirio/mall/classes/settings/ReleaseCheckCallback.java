/*
 * Handles the release check reply. applyReleaseCheck processes the response; then a forced update
 * opens dialog 1, and otherwise onCheckFinished runs. showProgress chooses between a visible
 * check, which has a progress dialog and the base error handling, and a silent one.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ReleaseCheckCallback extends NetworkErrorHandler
{

    ReleaseCheckCallback(SettingReleaseActivity activity, Context context, boolean showProgress)
    {
        super(context);
        this.activity = activity;
        this.showProgress = showProgress;
    }

    public void onPrepare()
    {
        if (showProgress) {
            activity.showProgressDialog(null, false);
        }
    }

    public void logResponse(JSONObject response)
            throws JSONException
    {
        activity.dismissProgressDialog();
        // forceUpdate is read only after applyReleaseCheck has processed the response.
        SettingReleaseActivity.applyReleaseCheck(activity, response);
        if (activity.forceUpdate)
            activity.showDialog(1);
        else
            activity.onCheckFinished();
    }

    public void handleErrorCode(int errCode)
    {
        // The progress dialog is dismissed in every case, but errors reach the base handler only
        // for a visible check, so a silent check fails without notice.
        activity.dismissProgressDialog();
        if (showProgress) {
            super.handleErrorCode(errCode);
        }
    }

    public void handleError(ErrorInfo error)
    {
        activity.dismissProgressDialog();
        if (showProgress) {
            super.handleError(error);
        }
    }

    final SettingReleaseActivity activity;

    final boolean showProgress;
}
