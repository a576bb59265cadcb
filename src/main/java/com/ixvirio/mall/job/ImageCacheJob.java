/*
 * Seeds the image loader's disk cache from a local file: onRun decodes the file at localUrl into a
 * Bitmap and saves it under the url key, so a later load of url can be served from the cache. A
 * save failure is only printed, and the job is not rerun after a throw.
 */
package com.ixvirio.mall.job;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.io.IOException;

public class ImageCacheJob extends Job {
    private String url;
    private String localUrl;

    public ImageCacheJob(Params params, String url, String localUrl) {
        super(params);
        this.url = url;
        this.localUrl = localUrl;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        Bitmap bitmap = BitmapFactory.decodeFile(localUrl);
        try {

            ImageLoader.getInstance().getDiskCache().save(url, bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
