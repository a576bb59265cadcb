package com.ixvirio.opensdk.Utils;

import android.util.Log;

/**
 * Log lines of the auth SDK, under the tag "opensdk".
 */
public class LogUtil {

    public static void debug(String msg) {
        Log.d("opensdk", msg);
    }

    public static void error(String msg) {
        Log.e("opensdk", msg);
    }
}
