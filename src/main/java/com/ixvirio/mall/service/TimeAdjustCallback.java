package com.ixvirio.mall.service;

import android.content.Context;

import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.net.socket.SocketManager;

import org.json.JSONException;
import org.json.JSONObject;

class TimeAdjustCallback extends NetworkErrorHandler {
	final ProtectService service;
	
    TimeAdjustCallback(ProtectService paramProtectService, Context paramContext) {
        super(paramContext);
        this.service = paramProtectService;
    }

    @Override
    public void handleErrorCode(int paramInt) {
    }

    @Override
    public void logResponse(JSONObject paramJSONObject) throws JSONException {
        PreferenceStore.put("client_server_adjust", Integer.valueOf(paramJSONObject.getInt("adjust")));
        PreferenceStore.put("last_adjust_time", Integer.valueOf((int)(System.currentTimeMillis() / 1000L)));
        SocketManager.getInstance().setAdjustTime(paramJSONObject.getInt("adjust"));
    }
}
