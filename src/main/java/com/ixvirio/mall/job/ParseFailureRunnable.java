/*
 * Runs on the job's Handler to report an unparseable upload response to the ApplyListener as
 * onFailure.
 */
package com.ixvirio.mall.job;

class ParseFailureRunnable implements Runnable {
    final ParseImageRunnable parent;

    ParseFailureRunnable(ParseImageRunnable parseImageRunnable) {
        this.parent = parseImageRunnable;
    }

    @Override
    public void run() {
        parent.parent.job.onPostLitener.onFailure();
    }
}
