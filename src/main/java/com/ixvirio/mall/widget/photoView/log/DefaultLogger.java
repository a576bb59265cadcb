/*
 * Sends debug and info messages straight to android.util.Log and returns its result.
 */
package com.ixvirio.mall.widget.photoView.log;

import android.util.Log;

public class DefaultLogger implements Logger {
    @Override
    public int debug(String tag, String message) {
        return Log.d(tag, message);
    }

    @Override
    public int info(String tag, String message) {
        return Log.i(tag, message);
    }
}
