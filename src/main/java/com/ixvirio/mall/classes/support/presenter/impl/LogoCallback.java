/*
 * Network callback for the shop-info request made in ChatPresenterImpl.start. It takes the logo
 * string from the response's data object and sets it on the presenter's view, and does nothing
 * when data is absent.
 */
package com.ixvirio.mall.classes.support.presenter.impl;

import android.content.Context;

import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class LogoCallback extends NetworkErrorHandler {
    final ChatPresenterImpl presenter;

    LogoCallback(ChatPresenterImpl presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void logResponse(JSONObject response) {
        JSONObject obj = response.optJSONObject("data");
        if (null != obj) {
            String logo = obj.optString("logo");
            this.presenter.view.setLogo(logo);
        }
    }
}
