/*
 * Shared click handler for the store logo, name and go-store entry, which passes the current,
 * possibly null, storeInfo to the listener.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;

class StoreViewClickListener implements View.OnClickListener {
    final SnackProductStoreView view;

    StoreViewClickListener(SnackProductStoreView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (this.view.listener != null) {
            this.view.listener.onStoreClick(this.view.storeInfo);
        }
    }
}
