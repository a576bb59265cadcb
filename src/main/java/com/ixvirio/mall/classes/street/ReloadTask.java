/*
 * Runnable whose run calls onRequestFinished on the SaveContactRequest's activity, the same as
 * RefreshTask.
 */
package com.ixvirio.mall.classes.street;

class ReloadTask implements Runnable {
    final SaveContactRequest owner;

    ReloadTask(SaveContactRequest saveContactRequest) {
        this.owner = saveContactRequest;
    }

    @Override
    public void run() {
        this.owner.activity.onRequestFinished();
    }
}
