package com.ixvirio.mall.net;

import android.content.Context;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.http.BaseRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account, feedback, pay and time requests on the API server. Each answer goes to the listener's
 * logResponse; errors go through BaseRequest's handling.
 */
public class NetRequest extends BaseRequest {

    public NetRequest(NetworkErrorHandler handler) {
        super(handler);
    }

    // Without a handler of its own, errors show the default hints.
    public NetRequest(Context context) {
        this(new NetworkErrorHandler(context));
    }

    @Override
    public String buildUrl(String action) {
        return Ixvirio.buildApiUrl(action);
    }

    @Override
    public void onSuccess(JSONObject json) {
    }

    @Override
    public void onResponse(JSONObject json) {
    }

    // The name LoginApi and RegisterApi override; here the same as appendCommonParams.
    public JSONObject addCommonParams(JSONObject params) throws JSONException {
        return appendCommonParams(params);
    }

    public void setToastEnabled(boolean enabled) {
        listener.setToastEnabled(enabled);
    }

    /**
     * Asks the server for its clock. It answers "adjust", its time minus local_ts in seconds;
     * local_ts is sent apart from ts, which already holds the stored adjust.
     */
    public void execute() {
        request(false, "v2/time/adjust", "local_ts", System.currentTimeMillis() / 1000);
    }

    public void send() {
        execute();
    }

    // status is the JSON text {timestamp, status: [labels]}.
    public void updateStatus(String status) {
        request(true, "v2/status/update", "status", status);
    }

    public void send(String status) {
        updateStatus(status);
    }

    // type is "text" (content is the message) or "image" (content is {url, width, height}).
    public void sendFeedback(String content, String type) {
        request(true, "v2/feedback/send", "content", content, "type", type);
    }

    public void post(String content, String type) {
        sendFeedback(content, type);
    }

    public void requestFeedbackList() {
        request(false, "v2/feedback/list");
    }

    public void getShareInfo() {
        request(false, "v2/config/share");
    }

    public void requestPayInfo(String productId, String target) {
        request(false, "v2/pay/info", "product_id", productId, "target", target);
    }

    public void notifyPaySuccess(String orderId, String signature) {
        request(true, "v2/pay/notify", "order_id", orderId, "signature", signature);
    }

    public void requestBind(String verifyCode, String mobile) {
        request(true, "v2/config/bind_phone", "verify_code", verifyCode, "mobile", mobile);
    }

    /**
     * Changes the given fields of the user's profile; a null field, or uid 0 (the signed-in
     * user), is left out.
     */
    public void updateInfo(long uid, String avatar, String userName, String nickname, String email, String gender) {
        request(true, "v2/config/update", "uid", uid == 0 ? null : uid, "avatar", avatar, "username", userName,
                "nickname", nickname, "email", email, "gender", gender);
    }

    // GET or POST of action with pairs, names and values in turn; a null value leaves its name out.
    protected void request(boolean post, String action, Object... pairs) {
        try {
            JSONObject data = new JSONObject();
            for (int i = 0; i < pairs.length; i += 2) {
                data.put((String) pairs[i], pairs[i + 1]);
            }
            if (post) {
                sendPost(action, data);
            } else {
                sendGet(action, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.handleErrorCode(0);
        }
    }
}
