package com.ixvirio.mall.utils;

import android.net.Uri;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the parameters of a URL's query string.
 */
public class JsonUtils {

    /**
     * "a=1&b=x%20y" gives a=1 and b="x y"; a name without "=" gets an empty value.
     */
    public static Bundle parseQuery(String query) {
        Bundle params = new Bundle();
        for (String pair : query.split("&")) {
            int split = pair.indexOf('=');
            if (split < 0) {
                params.putString(Uri.decode(pair), "");
            } else {
                params.putString(Uri.decode(pair.substring(0, split)), Uri.decode(pair.substring(split + 1)));
            }
        }
        return params;
    }

    /**
     * The query parameters of a whole URL as JSON strings; none gives an empty object.
     */
    public static JSONObject parseUrlParams(String url) throws JSONException {
        JSONObject json = new JSONObject();
        int start = url.indexOf('?');
        if (start >= 0) {
            Bundle params = parseQuery(url.substring(start + 1));
            for (String name : params.keySet()) {
                json.put(name, params.getString(name));
            }
        }
        return json;
    }
}
