/*
 * Runnable whose run calls onRequestFinished on the activity held by the given SaveContactRequest.
 */
package com.ixvirio.mall.classes.street;

class RefreshTask implements Runnable {
    final SaveContactRequest owner;

    RefreshTask(SaveContactRequest saveContactRequest) {
        this.owner = saveContactRequest;
    }

    @Override
    public void run() {
        this.owner.activity.onRequestFinished();
    }
}
