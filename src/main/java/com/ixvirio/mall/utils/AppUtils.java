package com.ixvirio.mall.utils;

import android.view.MotionEvent;
import android.view.View;

import com.ixvirio.mall.net.socket.SocketManager;

/**
 * App-wide clean-ups for logout and exit, and the touch listener that dims a button while it is
 * pressed.
 */
public class AppUtils {

    /**
     * Dims the view while the finger is down and gives the touch back, so clicks still arrive.
     */
    public static final View.OnTouchListener pressEffectListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.6f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            return false;
        }
    };

    public static final View.OnTouchListener touchListener = pressEffectListener;

    public static final View.OnTouchListener buttonTouchListener = pressEffectListener;

    /**
     * Nothing to close: net/http/HttpRequest opens a connection for each request and disconnects
     * it once the answer is read, so no HTTP socket stays open between requests.
     */
    public static void closeHttpSocket() {
    }

    /**
     * On logout: the working files of the user who leaves go.
     */
    public static void release() {
        StorageUtil.reset();
    }

    /**
     * On exit: as on logout, and the chat socket stops.
     */
    public static void cleanUp() {
        release();
        SocketManager.destroy();
    }
}
