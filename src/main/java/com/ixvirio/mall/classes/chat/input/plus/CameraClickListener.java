/*
 * Handles the camera button on PlusFragment. It calls pickImage with 1 on the hosting
 * ChatActivity, and skips the call once the fragment is detached.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

class CameraClickListener implements View.OnClickListener {

    final PlusFragment owner;

    CameraClickListener(PlusFragment fragment) {
        owner = fragment;
    }

    public void onClick(View view) {
        if (owner.activity != null) {
            owner.activity.pickImage(1);
        }
    }
}
