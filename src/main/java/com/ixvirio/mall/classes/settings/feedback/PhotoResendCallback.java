/*
 * Callback for updating an existing photo entry. It marks the photo as sent or failed and passes
 * the reply or error on to the photo's own listener, if one was given.
 */
package com.ixvirio.mall.classes.settings.feedback;

import android.content.Context;

import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class PhotoResendCallback  extends NetworkErrorHandler {
    final FeedbackPhoto photo;

    PhotoResendCallback(FeedbackPhoto photo, Context context) {
        super(context);
        this.photo = photo;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void logResponse(JSONObject o) throws JSONException {
        super.logResponse(o);

        // Status 1 is set before the listener runs, so the listener already sees the photo as
        // sent.
        photo.setStatus(Integer.valueOf(1));
        if (photo.listener != null) {
            photo.listener.logResponse(o);
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        // The base error handler is not called here, so only the photo's listener reacts to the
        // error.
        photo.setStatus(Integer.valueOf(-2));
        if (photo.listener != null) {
            photo.listener.handleErrorCode(errorCode);
        }
    }
}
