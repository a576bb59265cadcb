/*
 * Click handler that opens StreetOrderActivity from the profile view's context through
 * NavigationUtil.startClass, with no extras attached.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.street.StreetOrderActivity;

class OpenOrderClickListener implements View.OnClickListener {
    final StreetProfileContentView owner;

    OpenOrderClickListener(StreetProfileContentView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        NavigationUtil.startClass(owner.context, StreetOrderActivity.class);
    }
}
