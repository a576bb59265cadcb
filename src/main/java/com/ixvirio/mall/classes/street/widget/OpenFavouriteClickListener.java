/*
 * Click handler that opens StreetFavouriteActivity from the profile view's context through
 * NavigationUtil.startClass, with no extras attached.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.street.StreetFavouriteActivity;

class OpenFavouriteClickListener implements View.OnClickListener {
    final StreetProfileContentView owner;

    OpenFavouriteClickListener(StreetProfileContentView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        NavigationUtil.startClass(owner.context, StreetFavouriteActivity.class);
    }
}
