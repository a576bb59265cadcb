package com.ixvirio.mall.utils.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that passes its messages to a HandlerCallback it holds weakly, so a
 * pending message does not keep a closed screen alive.
 */
public class SafeHandler extends Handler {

    private final WeakReference<HandlerCallback> callback;

    public SafeHandler(HandlerCallback callback) {
        super(Looper.getMainLooper());
        this.callback = new WeakReference<HandlerCallback>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        HandlerCallback target = callback.get();
        if (target != null) {
            target.handleAmplitude(msg);
        }
    }
}
