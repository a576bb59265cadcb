/*
 * Gives subclasses a request tied to one page number whose outcomes reach two methods. logResponse
 * parses "data" into a RushesRsp when the success flag is true. An error code and an error info
 * both run the base NetworkErrorHandler handling first and then onFail.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to one page of the rush list: a successful one reaches onSuccess as a RushesRsp, any
 * other outcome onFail.
 */
abstract class RequestListener extends NetworkErrorHandler {

    /**
     * The page this request was made for, kept so that a subclass can tell which page answered.
     */
    private final int pageNum;

    RequestListener(Context context, int pageNum) {
        super(context);
        this.pageNum = pageNum;
    }

    int getPageNum() {
        return pageNum;
    }

    public abstract void onSuccess(RushesRsp rsp);

    /**
     * Empty by default, so a subclass that does not override it ignores failures. It runs for a
     * false success flag, for an error code and for an error info alike.
     */
    public void onFail() {
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        if (response.optBoolean("success")) {
            onSuccess(new RushesRsp(response.optJSONObject("data")));
        } else {
            onFail();
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);
        onFail();
    }

    @Override
    public void handleError(ErrorInfo errorInfo) {
        super.handleError(errorInfo);
        onFail();
    }
}
