/*
 * Callback for the image upload that begins a photo send. It copies the server's key, url and size
 * into the photo, caches the local file, and then posts or updates the photo entry, so a
 * successful upload leads straight into a second request.
 */
package com.ixvirio.mall.classes.settings.feedback;

import android.content.Context;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class PhotoUploadCallback extends NetworkErrorHandler {
    final FeedbackPhoto photo;

    PhotoUploadCallback(FeedbackPhoto photo, Context context) {
        super(context);
        this.photo = photo;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        photo.setStatus(Integer.valueOf(-1));
        if (photo.listener != null) {
            photo.listener.onPrepare();
        }
    }

    @Override
    public void logResponse(JSONObject data) throws JSONException {
        super.logResponse(data);
        // getString and getInt throw JSONException when key, url, width or height is missing, and
        // then the send step is never reached.
        photo.setKey(data.getString("key"));
        photo.setUrl(data.getString("url"));
        photo.setSize(data.getInt("width"), data.getInt("height"));

        ImageLoader.cacheImage(Ixvirio.getCachePath(photo.getFilePath()), photo.getLocalPath());

        // Same choice as in send: a positive timestamp updates the entry, anything else posts a
        // new one.
        if (photo.timestamp > 0) {
            photo.sendUpdatedPhoto();
        } else {
            photo.sendNewPhoto();
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        // A failed upload marks the photo as failed, and no send is attempted.
        photo.setStatus(Integer.valueOf(-2));
        if (photo.listener != null) {
            photo.listener.handleErrorCode(errorCode);
        }
    }
}
