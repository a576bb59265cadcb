/*
 * Carries one JSON result to the owning handler's onJsonResult when run, so SocketResponseHandler
 * can post the call rather than make it inline.
 */
package com.ixvirio.mall.net.socket;

import org.json.JSONObject;

class JsonResultRunnable implements Runnable {


    final SocketResponseHandler owner;
    final JSONObject json;

    JsonResultRunnable(SocketResponseHandler owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        this.owner.onJsonResult(json);
    }
}
