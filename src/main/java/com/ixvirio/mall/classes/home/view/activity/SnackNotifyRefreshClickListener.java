/*
 * Refresh-button handler for SnackNotifyReplyActivity. It resets the adapter's items, then calls
 * notifyDataSetChanged so the list redraws from the reset data.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.view.View;

class SnackNotifyRefreshClickListener implements View.OnClickListener {

    final SnackNotifyReplyActivity activity;

    SnackNotifyRefreshClickListener(SnackNotifyReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.adapter.resetItems();
        activity.adapter.notifyDataSetChanged();
    }
}
