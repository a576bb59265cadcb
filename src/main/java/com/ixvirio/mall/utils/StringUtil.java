/*
 * Tells missing or empty text apart from real text; whitespace counts as text.
 */
package com.ixvirio.mall.utils;

/**
 * String checks.
 */
public class StringUtil {

    public static boolean isEmpty(String text) {
        // The null test runs first, so length() is never called on null.
        return text == null || text.length() == 0;
    }
}
