package com.ixvirio.mall.utils;

/**
 * Numbers written in another radix, to keep stat keys short.
 */
public class RadixUtil {

    /**
     * 100 in radix 36 gives "2s".
     */
    public static String toRadixString(int value, int radix) {
        return Integer.toString(value, radix);
    }
}
