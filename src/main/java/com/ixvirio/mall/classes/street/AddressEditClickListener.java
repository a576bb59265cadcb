/*
 * Forwards each click to the address manager activity's onEditClick, keeping that activity for the
 * listener's lifetime.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class AddressEditClickListener implements View.OnClickListener {
    final StreetAddressManagerActivity activity;

    AddressEditClickListener(StreetAddressManagerActivity streetAddressManagerActivity) {
        this.activity = streetAddressManagerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onEditClick();
    }
}
