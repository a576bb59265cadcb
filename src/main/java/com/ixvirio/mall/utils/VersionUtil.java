package com.ixvirio.mall.utils;

import android.os.Build;

/**
 * The platform's API level.
 */
public class VersionUtil {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
