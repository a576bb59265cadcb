/*
 * Per-image upload callback that moves results onto the job's Handler. A response is posted as a
 * ParseImageRunnable that records the image, and an error code posts an UploadFailureRunnable
 * before the base handler runs. All callbacks of one run share the images array.
 */
package com.ixvirio.mall.job;

import android.content.Context;

import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class StreetImageUploadCallback extends NetworkErrorHandler {

    final StreetApplyJob job;
    final ImageInfo[] images;

    StreetImageUploadCallback(StreetApplyJob streetApplyJob, Context context, ImageInfo[] images) {
        super(context);
        this.job = streetApplyJob;
        this.images = images;
    }

    @Override
    public void logResponse(JSONObject json) throws JSONException {
        super.logResponse(json);

        job.handler.post(new ParseImageRunnable(this, json));

    }

    @Override
    public void handleErrorCode(int errorCode) {

        job.handler.post(new UploadFailureRunnable(this));

        super.handleErrorCode(errorCode);
    }
}
