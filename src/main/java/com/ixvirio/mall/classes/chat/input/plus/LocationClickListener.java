/*
 * Handles the location button on PlusFragment. It asks the hosting ChatActivity to selectLocation,
 * and skips the call when activity is null after detach.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

class LocationClickListener implements View.OnClickListener {

    final PlusFragment owner;

    LocationClickListener(PlusFragment fragment) {
        owner = fragment;
    }

    public void onClick(View view) {
        if (owner.activity != null) {
            owner.activity.selectLocation();
        }
    }
}
