/*
 * Click handler for the whole RushesView, which passes the clicked view and the current rushes
 * data to the view's listener.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;

class RushesClickListener implements View.OnClickListener {
    final RushesView view;

    RushesClickListener(RushesView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (this.view.listener != null) {
            this.view.listener.onRushesClick(v, this.view.rushes);
        }
    }
}
