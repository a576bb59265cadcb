/*
 * Response handler for the startup adjust request: it stores the server's adjust value and the
 * local time it arrived, then hands the value to the socket manager.
 */
package com.ixvirio.mall.classes.startup;

import android.content.Context;

import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.net.socket.SocketManager;

import org.json.JSONException;
import org.json.JSONObject;

class AdjustCallback extends NetworkErrorHandler {

    final LauncherActivity activity;

    AdjustCallback(LauncherActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject responseJson) throws JSONException {
        // A missing or non-numeric adjust field throws JSONException before anything is stored.
        PreferenceStore.put("client_server_adjust", responseJson.getInt("adjust"));
        // Seconds since the epoch, cast to int.
        PreferenceStore.put("last_adjust_time", (int) (System.currentTimeMillis() / 1000));
        SocketManager.getInstance().setAdjustTime(responseJson.getInt("adjust"));
    }

    @Override
    public void handleErrorCode(int code) {

    }
}
