/*
 * Pull-to-refresh listener for the address list. Any pull makes the manager activity call
 * refreshAddresses, and the view passed in is ignored.
 */
package com.ixvirio.mall.classes.street;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AddressRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final StreetAddressManagerActivity activity;

    AddressRefreshListener(StreetAddressManagerActivity streetAddressManagerActivity) {
        this.activity = streetAddressManagerActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase pullToRefreshBase) {
        this.activity.refreshAddresses();
    }
}
