/*
 * Holds the token, open id and expiry taken from an authorization answer and stores them on disk.
 * toJson names the fields "token", "open_id" and "expireTime". save writes that JSON to
 * "auth_token.json" at the path StorageUtil resolves, logging any failure and swallowing it so the
 * caller carries on.
 */
package com.ixvirio.opensdk.auth;

import com.ixvirio.opensdk.Utils.LogUtil;
import com.ixvirio.opensdk.Utils.StorageUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthToken {
    private String token;
    private String openId;
    /**
     * Stays 0 when the answer carries no expiry.
     */
    private long expireTime;

    public void setToken(String token) {
        this.token = token;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            json.put("open_id", openId);
            json.put("expireTime", expireTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void save() {
        try {
            StorageUtil.writeJson(toJson(), StorageUtil.resolvePath("auth_token.json"));
        } catch (Exception e) {
            LogUtil.error("save user info failed!");
            e.printStackTrace();
        }
    }
}
