/*
 * Stores the client-server time adjustment from a network response and hands it to the socket
 * layer; error codes are ignored.
 */
package com.ixvirio.mall.service;

import android.content.Context;

import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.net.socket.SocketManager;

import org.json.JSONException;
import org.json.JSONObject;

class TimeAdjustCallback extends NetworkErrorHandler {
	final ProtectService service;
	
    TimeAdjustCallback(ProtectService service, Context context) {
        super(context);
        this.service = service;
    }

    @Override
    public void handleErrorCode(int errCode) {
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        // getInt throws JSONException when adjust is missing or cannot be read as an int. This
        // happens before anything is written, so a bad response stores nothing.
        PreferenceStore.put("client_server_adjust", Integer.valueOf(response.getInt("adjust")));
        // The adjustment time is kept in whole seconds: 5000 ms becomes 5.
        PreferenceStore.put("last_adjust_time", Integer.valueOf((int)(System.currentTimeMillis() / 1000L)));
        SocketManager.getInstance().setAdjustTime(response.getInt("adjust"));
    }
}
