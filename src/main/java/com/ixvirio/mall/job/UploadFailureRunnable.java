/*
 * Runs on the job's Handler to report a failed image upload to the ApplyListener as onFailure.
 */
package com.ixvirio.mall.job;

class UploadFailureRunnable implements Runnable {

    final StreetImageUploadCallback parent;

    UploadFailureRunnable(StreetImageUploadCallback streetImageUploadCallback) {
        this.parent = streetImageUploadCallback;
    }

    @Override
    public void run() {
        parent.job.onPostLitener.onFailure();
    }
}
