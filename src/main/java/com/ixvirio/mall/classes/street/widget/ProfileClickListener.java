/*
 * Click handler that calls exitApp on the owning profile content view on every click.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class ProfileClickListener implements View.OnClickListener {
    final StreetProfileContentView owner;

    ProfileClickListener(StreetProfileContentView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        owner.exitApp();
    }
}
