package com.ixvirio.mall.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Request signature: HMAC-SHA1 (HmacUtil) under KEY of the parameters other than "sig", sorted by
 * name and joined as "name=value&name=value", in lower-case hex. The server, holding the same key,
 * recomputes it from the parameters it receives.
 */
public class SignUtil {
    private static final String KEY = "ixvirio-mall-2f7c1e9a";

    public static String sign(JSONObject params) {
        List<String> names = new ArrayList<String>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            names.add(keys.next());
        }
        // A second signing of the same object covers the same fields, not the previous sig.
        names.remove("sig");
        Collections.sort(names);
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(name).append('=').append(params.optString(name));
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : HmacUtil.hmacSha1(text.toString(), KEY)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
