/*
 * Photo feedback message that sends itself in one or two steps. If it has no uploaded url and size
 * yet, send first uploads the local file, and the upload callback fills them in and continues;
 * otherwise it posts the photo JSON directly. A positive timestamp turns the post into an update
 * of an existing entry, and toShop sends a new post to the shop feedback request instead. The
 * status is -1 while sending and becomes 1 or -2 in the callbacks.
 */
package com.ixvirio.mall.classes.settings.feedback;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.net.ImageUploadApi;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackPhoto extends PhotoMessage {

    /**
     * The caller's handler; the callbacks pass it the final reply or error.
     */
    NetworkErrorHandler listener;
    long timestamp;
    /** Set by sendToShop: the photo goes to the shop's feedback thread, not the app's. */
    boolean toShop;

    private void uploadPhoto() {
        ImageUploadApi api = new ImageUploadApi(new PhotoUploadCallback(this, Ixvirio.getContext()));
        api.uploadHamsterImage(getLocalPath());
    }

    final void sendNewPhoto() {
        if (toShop) {
            new ApiRequest(new PhotoSendCallback(this, Ixvirio.getContext())).sendShopFeedback(toJsonString(), "image");
            // The return keeps a shop post from also going through NetRequest.
            return;
        }
        NetRequest request = new NetRequest(new PhotoSendCallback(this, Ixvirio.getContext()));
        request.post(toJsonString(), "image");
    }

    final void sendUpdatedPhoto() {
        ApiRequest request = new ApiRequest(new PhotoResendCallback(this, Ixvirio.getContext()));
        request.update(timestamp, toJsonString(), "image");
    }

    public void send(NetworkErrorHandler listener) {
        this.listener = listener;
        this.setStatus(Integer.valueOf(-1));
        // Null JSON means url, height or width is still unset, so the image is uploaded first.
        if (toJsonString() != null) {
            // A timestamp above zero means update; zero or below means a new post.
            if (timestamp > 0) {
                sendUpdatedPhoto();
            } else {
                sendNewPhoto();
            }
        } else {
            //No uploaded image data yet, upload the image first
            uploadPhoto();
        }
    }

    /** Sends the photo to the shop's feedback thread, as the shop's texts go. */
    public void sendToShop(NetworkErrorHandler listener) {
        toShop = true;
        send(listener);
    }

    private String toJsonString() {
        if (url == null || height == null || width == null) {
            return null;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("url", url);
            json.put("height", height);
            json.put("width", width);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
