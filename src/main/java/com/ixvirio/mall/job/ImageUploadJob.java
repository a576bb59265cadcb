/*
 * Uploads one image through ImageUploader and reports each stage with an app-wide broadcast. onRun
 * hands the path and the original flag as 1 or 0 to ImageUploader with an ImageUploadCallback,
 * which calls the static sendBroadCast when the upload starts, succeeds or fails. The job is not
 * rerun when it throws.
 */
package com.ixvirio.mall.job;

import android.content.Intent;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.utils.ImageUploader;

import org.json.JSONObject;

public class ImageUploadJob extends Job {

    /**
     * 上传状态
     */
    public static final String JOB_ACTION = "job_action";

    public static final String JOB_OP = "op";

    public static final String JOB_DATA_URL = "job_data_url";
    public static final String JOB_DATA_JSON = "job_data_json";
    public static final String JOB_DATA_IS_ORIGINAL = "job_data_is_original";

    public static final String JOB_DATA_TOTALSIZE = "job_data_totalSize";
    public static final String JOB_DATA_LEFTSIZE = "job_data_leftSize";

    /**
     * 开始上传
     */
    public static final int OP_START = 1;

    /**
     * 上传成功
     */
    public static final int OP_SUCCESS = 2;

    /**
     * 上传完成
     */
    public static final int OP_FINISH = 3;

    /**
     * 上传失败
     */
    public static final int OP_FAIL = -1;


    /**
     * Package-private so ImageUploadCallback can read them; url is the local path that is uploaded
     * and later decoded into the cache.
     */
    String url;
    boolean isOriginal;

    protected ImageUploadJob(Params params, String url, boolean isOriginal) {
        super(params);
        this.url  = url;
        this.isOriginal = isOriginal;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {

        uploadImage();

    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }

    public void cancelJob() {

    }

    private void uploadImage() {

        ImageUploader.getInstance().upload(url, Ixvirio.getInstance(), new ImageUploadCallback(this), isOriginal ? 1 : 0);
    }

    /**
     * Every intent carries JOB_ACTION and the op, and extras are added only for job type 1.
     * OP_START adds the URL, and OP_SUCCESS adds the JSON text, URL and original flag, so json
     * must be non-null there. Any other op carries the op alone: sendBroadCast(1, OP_FAIL, null,
     * null, 0) yields just op = -1.
     */
    public static void sendBroadCast(int jobType, int op, JSONObject json, String localUrl, int isOriginal) {

        Intent intent = new Intent();
        intent.setAction(ImageUploadJob.JOB_ACTION);
        intent.putExtra(ImageUploadJob.JOB_OP, op);

        if (jobType == 1) {

            if (op == ImageUploadJob.OP_START) {

                intent.putExtra(ImageUploadJob.JOB_DATA_URL, localUrl);

            } else if (op == ImageUploadJob.OP_SUCCESS) {

                intent.putExtra(JOB_DATA_JSON, json.toString());
                intent.putExtra(JOB_DATA_URL, localUrl);
                intent.putExtra(JOB_DATA_IS_ORIGINAL, isOriginal);

            }

        }

        Ixvirio.getInstance().sendBroadcast(intent);

    }
}
