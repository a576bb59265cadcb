/*
 * Wraps one queued image upload; when the worker runs it, the upload starts with a JobCallback
 * tied to this task, and that callback later wakes the worker.
 */
package com.ixvirio.mall.classes.common.job;

import android.app.Activity;

import com.ixvirio.mall.utils.ImageUploader;

class ActivityJobTask implements Runnable{

    final JobManager owner;
    final String url;
    final  Activity activity;
    final int mode;

    ActivityJobTask(JobManager owner,String url,Activity activity,int mode) {
        this.owner = owner;
        this.url = url;
        this.activity = activity;
        this.mode = mode;
    }

    public void run() {
        ImageUploader.getInstance().upload(url,activity,
                new JobCallback(this),
                mode);
    }
}
