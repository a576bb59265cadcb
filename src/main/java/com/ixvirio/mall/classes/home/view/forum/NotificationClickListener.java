/*
 * Top bar left-button handler that delegates to HomeFragment.openNotification, which starts
 * NotificationActivity.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.view.View;

class NotificationClickListener implements View.OnClickListener {
    NotificationClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }


    final HomeFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.openNotification();
    }
}
