/*
 * Worker loop that runs queued tasks one at a time until the manager is stopped or the worker has
 * idled too long. Each task is started, and then the thread blocks in waitForJob until the task's
 * callback signals. Both exits clear the worker reference, busy, stopped and the total size.
 */
package com.ixvirio.mall.classes.common.job;

class JobWorkerThread extends Thread {

    final JobManager owner;

    JobWorkerThread(JobManager manager) {
        super();
        this.owner = manager;
    }

    public void run() {
        super.run();
        while (!owner.isStopped()) {

            if (owner.idleCount > 5) {
                owner.idleCount = 0;

                owner.workerThread = null;
                owner.setTotalSize(0);
                owner.setStopped(false);
                owner.setBusy(false);
                JobManager.broadcastProgress(1,3,null,null,0,0,0);
                return;
            }

            owner.setBusy(true);

            if (null == owner.jobQueue || owner.jobQueue.size() == 0) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                owner.idleCount++;
                continue;
            }
            Runnable task = (Runnable) owner.jobQueue.poll();
            if (task != null) {
                // Cleared before running so that a signal left over from an earlier task or from
                // resume cannot release the wait early.
                owner.jobDone = false;
                task.run();
                owner.waitForJob();
            }
        }

        owner.workerThread = null;
        owner.setBusy(false);
        owner.setStopped(false);
        owner.setTotalSize(0);

    }

}
