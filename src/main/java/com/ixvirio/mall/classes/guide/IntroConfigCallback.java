/*
 * Receives the intro configuration response for NewVersionIntroActivity and stores it on the
 * activity. It then starts loading the configured image, so the share code can later look up its
 * path.
 */
package com.ixvirio.mall.classes.guide;

import android.content.Context;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.ImageUtils;

import org.json.JSONException;
import org.json.JSONObject;

class IntroConfigCallback extends NetworkErrorHandler{

    final NewVersionIntroActivity activity;

    IntroConfigCallback(NewVersionIntroActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        // The response is stored before image_url is read, so if that key is missing, getString
        // throws JSONException but the config is still kept.
        activity.introConfig = response;
        ImageUtils.loadImage(activity.introConfig.getString("image_url"), new SimpleImageLoadingListener(), true, false);
    }

    @Override
    public void handleErrorCode(int code) {
        // The intro works without the config; errors are ignored.
    }
}
