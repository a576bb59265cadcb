/*
 * Base for socket request callbacks: subclasses override the empty hooks, and SocketRequest
 * reaches them through the final dispatch methods, which wrap each result in a runnable posted via
 * Ixvirio.
 */
package com.ixvirio.mall.net.socket;

import com.ixvirio.mall.Ixvirio;

import org.json.JSONObject;

public class SocketResponseHandler {

    /**
     * Default hooks do nothing, so a subclass overrides only the results it needs.
     */
    public void onSend() {

    }

    public void onJsonResult(JSONObject result) {

    }

    public void onTextResult(String resultText) {

    }

    /**
     * Results reach the hooks through Ixvirio.post, not on the caller's stack.
     */
    public final void dispatchJsonResult(JSONObject result) {
        Ixvirio.getInstance().post(new JsonResultRunnable(this, result));
    }

    public final void dispatchTextResult(String resultText) {
        Ixvirio.getInstance().post(new TextResultRunnable(this, resultText));
    }
}
