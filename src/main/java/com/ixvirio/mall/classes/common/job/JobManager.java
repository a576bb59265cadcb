/*
 * Runs queued image uploads one at a time on a single worker thread and reports progress through
 * broadcasts. addJob stores a record through JobQueueHelper and queues an ActivityJobTask.
 * startWorker or resume starts a JobWorkerThread, which polls a task, runs it and waits in
 * waitForJob until the task's callback calls notifyJob. The stopped, busy and totalSize values
 * each have their own lock because the worker and the callbacks read them. getInstance must be
 * called before jobQueue is used, since it is what creates the queue.
 */
package com.ixvirio.mall.classes.common.job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;
import com.ixvirio.mall.Ixvirio;

import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public class JobManager {

    private static JobManager instance = null;


    Thread workerThread = null;
    /**
     * Static but created only by getInstance; it is a concurrent queue because the caller, the
     * worker and the callbacks all touch it.
     */
    static Queue jobQueue;
    private static Object waitLock = new Object();
    // Set by notifyJob(), taken by waitForJob(); the worker clears it before each task.
    volatile boolean jobDone = false;
    /**
     * Counts empty 200 ms polls by the worker; it is reset only when the worker gives up after
     * more than 5.
     */
    volatile int idleCount = 0;

    private boolean stopped = false;
    private Object stopLock = new Object();
    private boolean busy = false;

    private Object busyLock = new Object();
    private int totalSize = 0;

    private Object totalSizeLock = new Object();


    public static synchronized JobManager getInstance() {
        if (instance == null) {
            instance = new JobManager();
            jobQueue = new ConcurrentLinkedQueue();

        }
        return instance;
    }

    private JobManager() {


    }

    public synchronized void addJob(String job, Activity activity,int jobType,int requestNo,int mode) {
        // Only job type 1 is stored and queued; other types are ignored. A mode of 1 becomes the
        // true flag of JobInfo.
        if(jobType == 1) {
            JobInfo info = new JobInfo(job,jobType,requestNo,(mode == 1 ? true:false));
            JobQueueHelper.getInstance().add(info);
            jobQueue.offer(new ActivityJobTask(this,job,activity,mode));
        }
    }



    public synchronized void startWorker() {
        if (workerThread == null) {
            workerThread = new JobWorkerThread(this);
            workerThread.start();
        }
    }

    public void cancel(int type) {
        // Drops only the reference, so a running worker keeps looping on an empty queue until it
        // idles out.
        workerThread = null;
        if (null != jobQueue) {
            jobQueue.clear();
        }
        JobQueueHelper.getInstance().remove(type);
    }


    public int getQueueSize() {
        if (null != jobQueue) {

            return jobQueue.size();
        }
        return 0;
    }

    public int getTotalSize() {
        synchronized (totalSizeLock) {
            return totalSize;
        }
    }


    public void setTotalSize(int size) {
        synchronized (totalSizeLock) {
            this.totalSize = size;
        }
    }

    public boolean isBusy() {
        synchronized (busyLock) {
            return busy;
        }
    }


    public void setBusy(boolean flag) {
        synchronized (busyLock) {
            busy = flag;
        }

    }


    public boolean isStopped() {
        synchronized (stopLock) {
            return stopped;
        }
    }

    public void setStopped(boolean flag) {
        synchronized (stopLock) {
            stopped = flag;
        }

    }


    /**
     * Clears stopped first so the worker keeps looping, then notifyJob frees a worker still
     * blocked in waitForJob.
     */
    public synchronized void resume() {
        setStopped(false);
        startWorker();
        notifyJob();
    }

    // Blocks the worker until the running task's callback calls notifyJob(), unless it already has
    final void waitForJob() {
        synchronized (waitLock) {
            try {
                while (!jobDone) {
                    waitLock.wait();
                }
            } catch (InterruptedException e) {
                // An interrupt ends the wait early; jobDone is still cleared below and the worker
                // goes on without the callback.
                e.printStackTrace();
            }
            jobDone = false;
        }
    }

    /**
     * jobDone remembers a call made before the worker is waiting, such as a callback that ran at
     * once.
     */
    final void notifyJob() {
        synchronized (waitLock) {
            jobDone = true;
            waitLock.notify();
        }
    }



    /**
     * Sends a job_action broadcast whose extras depend on op. Op 1 adds the URL; op 2 adds the
     * response JSON, the URL, the remaining and total counts and the mode; op -1 adds only the
     * remaining count; op 3, sent by the idle worker, carries only op. Extras are added only for
     * jobType 1.
     */
    public static void broadcastProgress(int jobType, int op, JSONObject job, String url, int leftsize, int totalSize,int mode) {
        Intent intent = new Intent();
        intent.setAction("job_action");
        intent.putExtra("op", op);
        if(jobType == 1) {
            if (op == 1) {
                intent.putExtra("job_data_url", url);
            } else if (op == 2) {
                // job must not be null for op 2.
                intent.putExtra("job_data_json", job.toString());
                intent.putExtra("job_data_url",url);
                intent.putExtra("job_data_leftSize", leftsize);
                intent.putExtra("job_data_totalSize", totalSize);
                intent.putExtra("job_data_is_original",mode);

            } else if(op == -1) {
                intent.putExtra("job_data_leftSize", leftsize);
            }
        }

        Ixvirio.getInstance().sendBroadcast(intent);

    }

    class SaveImageJob extends Job{

        private String url;
        private String fullUrl;

        protected SaveImageJob( Params params,String url,String fullUrl) {
            super(params);
            this.url = url;
            this.fullUrl = fullUrl;
        }

        @Override
        public void onAdded() {
        }

        @Override
        public void onRun() {
            // url is a local file path here; decodeFile returns null if it cannot decode it.
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            try {
                ImageLoader.getInstance().getDiskCache().save(fullUrl,bitmap);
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

}
