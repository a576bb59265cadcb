package com.ixvirio.mall.utils.handler;

import android.os.Message;

/**
 * What a SafeHandler passes its messages to.
 */
public interface HandlerCallback {
    void handleAmplitude(Message msg);
}
