/*
 * Handles the photo button on PlusFragment. It calls pickImage with 0 on the hosting ChatActivity,
 * and skips the call when the fragment is detached.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {

    final PlusFragment owner;

    PhotoClickListener(PlusFragment fragment) {
        owner = fragment;
    }

    public void onClick(View view) {
        if (owner.activity != null) {
            owner.activity.pickImage(0);
        }
    }
}
