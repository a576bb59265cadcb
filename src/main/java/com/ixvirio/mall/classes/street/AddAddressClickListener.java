/*
 * Forwards each click to the address manager activity, asking it to open the address page with the
 * argument 2.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener {
    final StreetAddressManagerActivity activity;

    AddAddressClickListener(StreetAddressManagerActivity streetAddressManagerActivity) {
        this.activity = streetAddressManagerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openAddressPage(2);
    }
}
