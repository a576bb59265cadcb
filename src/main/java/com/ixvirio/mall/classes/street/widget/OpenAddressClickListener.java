/*
 * Click handler that opens StreetAddressManagerActivity from the profile view through
 * NavigationUtil.startLeft, after putting false under the street_address_is_selector_mode_key
 * extra.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.street.StreetAddressManagerActivity;

class OpenAddressClickListener implements View.OnClickListener {
    final StreetProfileContentView owner;

    OpenAddressClickListener(StreetProfileContentView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("street_address_is_selector_mode_key", false);
        intent.setClass(owner.context, StreetAddressManagerActivity.class);
        NavigationUtil.startLeft(owner.context, intent);
    }
}
