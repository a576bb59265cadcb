/*
 * Turns ImageUploader callbacks for one ImageUploadJob into broadcasts through
 * ImageUploadJob.sendBroadCast with job type 1; start, success and both error callbacks each send
 * one intent.
 */
package com.ixvirio.mall.job;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.utils.ImageUploader;

import java.io.IOException;

import org.json.JSONObject;

class ImageUploadCallback implements ImageUploader.ImageSaveCallback {

    final ImageUploadJob job;

    ImageUploadCallback(ImageUploadJob imageUploadJob) {
        this.job = imageUploadJob;
    }

    @Override
    public void onStart() {

        ImageUploadJob.sendBroadCast(1 , ImageUploadJob.OP_START, null, job.url, 0);

    }

    @Override
    public void onSuccess(JSONObject json, String localUrl) {

        // The success broadcast carries the response JSON, the localUrl passed in and the job's
        // original flag as 1 or 0; the source file at job.url is then decoded and stored in the
        // disk cache under localUrl.
        ImageUploadJob.sendBroadCast(1, ImageUploadJob.OP_SUCCESS, json, localUrl, job.isOriginal? 1 : 0);

        Bitmap bitmap = BitmapFactory.decodeFile(job.url);

        try {
            ImageLoader.getInstance().getDiskCache().save(localUrl, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int error) {

        // Both error forms send OP_FAIL with no extras, so receivers get no URL or JSON for the
        // failure.
        ImageUploadJob.sendBroadCast(1, ImageUploadJob.OP_FAIL, null, null, 0);

    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        ImageUploadJob.sendBroadCast(1, ImageUploadJob.OP_FAIL, null, null, 0);
    }

}
