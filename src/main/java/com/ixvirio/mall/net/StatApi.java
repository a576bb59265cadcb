/*
 * Sends batches of statistics to the stat API through sendGet, with URLs built on
 * Ixvirio.statApiUrl; both of its response hooks do nothing.
 */
package com.ixvirio.mall.net;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.http.BaseRequest;

import org.json.JSONObject;

public class StatApi extends BaseRequest{
    @Override
    public String buildUrl(String path) {
        return Ixvirio.statApiUrl + path;
    }

    @Override
    public void onResponse(JSONObject json) {
    }

    @Override
    public void onSuccess(JSONObject json) {
    }

    public StatApi(NetworkErrorHandler handler) {
        super(handler);
    }

    public void uploadStats(int encrypted, String batchData) {
        JSONObject data = new JSONObject();
        try{
            data.put("encrypted", encrypted);
            data.put("batch_data", batchData);
            sendGet("stat/v1/upload", data);
        }catch(Exception e){
            // Failures here are only printed, and unlike the other APIs shown, the listener gets
            // no error code.
            e.printStackTrace();
        }
    }
}
