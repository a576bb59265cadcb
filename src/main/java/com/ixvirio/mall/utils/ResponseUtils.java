package com.ixvirio.mall.utils;

import org.dorrotro.crypto.CryptoJNI;
import org.json.JSONObject;

/**
 * Opens the encrypted answers of the login and register requests.
 */
public class ResponseUtils {

    /**
     * The response's "data" text, decrypted and parsed; null when it cannot be read.
     */
    public static JSONObject parseResponse(JSONObject response) {
        try {
            return new JSONObject(CryptoJNI.deCrypto(response.optString("data")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
