/*
 * Click handler that passes the clicked view to the owning rushes view's listener as onRushClick,
 * and does nothing when no listener is set.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class RushesClickListener implements View.OnClickListener {
    final StreetRushesView owner;

    RushesClickListener(StreetRushesView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.rushesListener != null) {
            owner.rushesListener.onRushClick(v);
        }
    }
}
