/*
 * Click handler that opens StreetCartActivity from the profile view's context through
 * NavigationUtil.startClass, with no extras attached.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.street.StreetCartActivity;

class OpenCartClickListener implements View.OnClickListener {
    final StreetProfileContentView owner;

    OpenCartClickListener(StreetProfileContentView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        NavigationUtil.startClass(owner.context, StreetCartActivity.class);
    }
}
