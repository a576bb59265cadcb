/*
 * Hooks a request subclass supplies: its full URL, plus handlers for a 200 reply.
 */
package com.ixvirio.mall.net.http;

import org.json.JSONException;
import org.json.JSONObject;

public interface RequestCallback
{
    String buildUrl(String url);

    void onSuccess(JSONObject json) throws JSONException;

    void onResponse(JSONObject json);
}
