/*
 * While in edit mode, StatusFragment puts this on each page's grid. A finger going down anywhere
 * on the grid leaves edit mode.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.MotionEvent;
import android.view.View;

class GridTouchListener implements View.OnTouchListener {

    final StatusFragment owner;

    GridTouchListener(StatusFragment fragment) {
        super();
        owner = fragment;
    }

    public boolean onTouch(View view , MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
            owner.exitEditMode();
        }
        // Returning false leaves the event unconsumed, so the grid and its cells still handle the
        // same touch.
        return false;
    }
}
