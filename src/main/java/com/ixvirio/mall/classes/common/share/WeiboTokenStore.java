/*
 * Saves a Weibo OAuth token's uid, access token and expiry time to UserPrefs, and rebuilds a token
 * from them. A null token is not saved. loadToken always returns a new token, passing empty
 * strings and 0 as the defaults.
 */
package com.ixvirio.mall.classes.common.share;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.ixvirio.mall.model.UserPrefs;

public class WeiboTokenStore {

    public static void saveToken(Oauth2AccessToken token) {
        if (token != null) {
            UserPrefs.putString("weibo_key_uid", token.getUid());
            UserPrefs.putString("weibo_access_token", token.getToken());
            UserPrefs.putLong("weibo_expires_in", token.getExpiresTime());
        }
    }

    public static Oauth2AccessToken loadToken() {
        Oauth2AccessToken token = new Oauth2AccessToken();
        String uid = UserPrefs.getString2("weibo_key_uid", "");
        String accessToken = UserPrefs.getString2("weibo_access_token", "");
        long expiresTime  = UserPrefs.getLong2("weibo_expires_in", 0L);

        token.setUid(uid);
        token.setToken(accessToken);
        token.setExpiresTime(expiresTime);
        return token;
    }
}
