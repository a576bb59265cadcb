/*
 * Runnable posted by AddressListRequest that tells the manager activity's adapter a list request
 * has started.
 */
package com.ixvirio.mall.classes.street;

class AddressListRefreshTask implements Runnable {
    final AddressListRequest owner;

    AddressListRefreshTask(AddressListRequest addressListRequest) {
        this.owner = addressListRequest;
    }

    @Override
    public void run() {
        this.owner.activity.adapter.onRequestStart();
    }
}
