/*
 * Handles one successful image upload on the job's Handler. It reads url, width and height from
 * the response into the next free slot of the shared images array and advances the job's count.
 * Once every path has a result, it sends the application with all images.
 */
package com.ixvirio.mall.job;

import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ParseImageRunnable implements Runnable {

    final StreetImageUploadCallback parent;
    final JSONObject imageData;

    ParseImageRunnable(StreetImageUploadCallback streetImageUploadCallback, JSONObject json) {
        this.parent = streetImageUploadCallback;
        this.imageData = json;
    }

    @Override
    public void run() {
        try {

            LogUtil.debug("======================== " + imageData.getString("url"));

            parent.images[parent.job.count] = new ImageInfo(imageData.getString("url"), imageData.getInt("width"), imageData.getInt("height"));

            parent.job.count++;

            if (parent.job.canUploadToServer(parent.job.count)) {

                parent.job.postToServer(parent.job.orderId, parent.job.reason, parent.job.mContent, parent.images);

            }

        } catch (JSONException e) {
            // A parse failure happens before the slot is filled and leaves count unchanged, so
            // this batch never reaches the image total and no application is posted; the listener
            // gets onFailure instead.
            parent.job.handler.post(new ParseFailureRunnable(this));

            e.printStackTrace();
        }
    }
}
