/*
 * Set on the status ViewPager only during edit mode, so a tap on the pager background leaves edit
 * mode.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

class PageBackgroundClickListener implements View.OnClickListener {

    final StatusFragment owner;

    PageBackgroundClickListener(StatusFragment fragment) {
        super();
        owner = fragment;
    }

    public void onClick(View view) {
        owner.exitEditMode();
    }
}
