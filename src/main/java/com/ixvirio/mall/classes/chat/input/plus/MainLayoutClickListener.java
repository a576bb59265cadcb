/*
 * Set on the status panel's main layout only during edit mode, so a tap on that layout leaves edit
 * mode.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

class MainLayoutClickListener implements View.OnClickListener {

    final StatusFragment owner;

    MainLayoutClickListener(StatusFragment fragment) {
        super();
        owner = fragment;
    }

    public void onClick(View view) {
        owner.exitEditMode();
    }
}
