package com.ixvirio.opensdk.Utils;

import com.ixvirio.mall.utils.HmacUtil;
import com.ixvirio.opensdk.auth.AuthManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Signs parameters for the authorizing app: HMAC-SHA1 under the app secret of the fields sorted
 * by name and joined as "name=value&name=value", in lower-case hex.
 */
public class SignUtil {

    public static String sign(JSONObject params) {
        List<String> names = new ArrayList<String>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            names.add(keys.next());
        }
        Collections.sort(names);
        StringBuilder text = new StringBuilder();
        for (String name : names) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(name).append('=').append(params.optString(name));
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : HmacUtil.hmacSha1(text.toString(), AuthManager.getInstance().getAppSecret())) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
