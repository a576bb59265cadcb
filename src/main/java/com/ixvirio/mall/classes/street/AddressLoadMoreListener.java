/*
 * Listens for the address list reaching its last item, but the handler has an empty body, so that
 * event starts nothing.
 */
package com.ixvirio.mall.classes.street;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AddressLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final StreetAddressManagerActivity activity;

    AddressLoadMoreListener(StreetAddressManagerActivity streetAddressManagerActivity) {
        this.activity = streetAddressManagerActivity;
    }

    @Override
    public void onLastItemVisible() {
    }
}
