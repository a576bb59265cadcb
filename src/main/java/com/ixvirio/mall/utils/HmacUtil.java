package com.ixvirio.mall.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtil {

    /**
     * Hmac sha1
     *
     * @param value 数据
     * @param key   密钥
     * @return byte[]
     */
    public static byte[] hmacSha1(String value, String key) {
        // The result is the HMAC-SHA1 of value under key. On a key or algorithm error it is an
        // empty array, never null.
        try {
            // Get an hmac_sha1 key from the raw key bytes
            Mac mac = Mac.getInstance("HmacSHA1");
            // getBytes() uses the platform default charset for both key and data. Any side that
            // verifies must encode them the same way.
            byte[] keyBytes = key.getBytes();
            SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
            mac.init(signingKey);

            // Compute the hmac on input data bytes
            byte[] rawHmac = mac.doFinal(value.getBytes());
            return rawHmac;
        } catch (InvalidKeyException e) {
            LogUtil.debug("invalid key!");
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.debug("no algorithm called HmacSHA1!");
            e.printStackTrace();
        }
        return new byte[0];
    }
}
