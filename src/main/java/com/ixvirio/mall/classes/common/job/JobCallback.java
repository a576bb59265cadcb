/*
 * Receives the result of one upload started by ActivityJobTask and reports it to JobManager. On
 * success it queues a non-persistent job that copies the local file into the image disk cache
 * under the returned URL, broadcasts progress, deletes the stored record and wakes the worker.
 * Both error paths mark the manager stopped, broadcast failure and empty the queue before waking
 * the worker, so the worker leaves its loop.
 */
package com.ixvirio.mall.classes.common.job;

import com.path.android.jobqueue.Params;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.NetError;
import com.ixvirio.mall.utils.ImageUploader;

import org.json.JSONObject;

class JobCallback implements ImageUploader.ImageSaveCallback {

    final ActivityJobTask task;

    JobCallback(ActivityJobTask task) {
        this.task = task;
    }


    @Override
    public void onStart() {

        JobManager.broadcastProgress(1,1,null,task.url,0,task.owner.getTotalSize(),0);
    }

    @Override
    public void onSuccess(JSONObject job, String fullUrl) {

        final Params params = new Params(0);
        params.setPersistent(false);
        JobManager.SaveImageJob saveImageJob = task.owner.new SaveImageJob(params,task.url,fullUrl);
        Ixvirio.getInstance().getJobManager().addJob(saveImageJob);

        JobManager.broadcastProgress(1,2,job,fullUrl,task.owner.jobQueue.size(),task.owner.getTotalSize(),task.mode);
        JobQueueHelper.getInstance().remove(task.url);

        task.owner.notifyJob();
    }

    @Override
    public void onError(int code) {
        task.owner.setStopped(true);
        // The +1 counts the failed task itself, which the worker had already polled off the queue.
        JobManager.broadcastProgress(1,-1,null,null,task.owner.jobQueue.size() + 1,task.owner.getTotalSize(),0);
        task.owner.jobQueue.clear();
        task.owner.notifyJob();
    }

    @Override
    public void onError(NetError error) {
        task.owner.setStopped(true);
        JobManager.broadcastProgress(1,-1,null,null,task.owner.jobQueue.size() + 1,task.owner.getTotalSize(),0);
        task.owner.jobQueue.clear();
        task.owner.notifyJob();
    }
}
