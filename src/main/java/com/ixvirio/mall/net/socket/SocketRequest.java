/*
 * Sends chat messages over the socket and routes replies back to an optional
 * SocketResponseHandler. A MessageCallback built around this request goes along with each send.
 * handleCallback turns a reply into a JSON or text result and hands it to the handler's dispatch
 * methods. Without a handler, messages are still sent and replies are only logged.
 */
package com.ixvirio.mall.net.socket;

import com.ixvirio.mall.classes.support.message.MessageItem;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.dorrotro.net.MessageCallback;

public class SocketRequest {
    protected transient SocketResponseHandler callback = null;
    protected MessageCallback messageCallback = null;

    public SocketRequest() {
        messageCallback = new MessageCallback(this);
    }

    public SocketRequest(SocketResponseHandler callback) {
        this.callback = callback;
        messageCallback = new MessageCallback(this);
    }

    public void send(MessageItem messageItem) {
        LogUtil.debug(" SocketPackage send " + messageItem.toMessage().toJsonString());
        if (callback != null) {
            // onSend runs synchronously before the message is handed to SocketManager, unlike the
            // result hooks, which arrive posted.
            callback.onSend();
        }
        SocketManager.getInstance().sendMessage(messageCallback,messageItem);
    }

    /**
     * When isJson is true, malformed text makes the JSONObject constructor throw JSONException to
     * the caller before any dispatch.
     */
    public void handleCallback(boolean isJson, String message) throws JSONException {
        LogUtil.debug(" onMessageCallback " + isJson + " " + message);
        if (callback != null) {
            if (isJson) {
                callback.dispatchJsonResult(new JSONObject(message));
            } else {
                callback.dispatchTextResult(message);
            }
        }
    }
}
