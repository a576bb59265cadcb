/*
 * Click listener bound to a HomeActivity; its onClick body is empty, so a click changes no state.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.view.View;

class HomeClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
