/*
 * Touch listener that never consumes events: onTouch always returns false, so the touched view
 * still gets its normal touch handling.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.MotionEvent;
import android.view.View;

class EmptyTouchListener implements View.OnTouchListener {
    final StreetProfileContentView owner;

    EmptyTouchListener(StreetProfileContentView view) {
        this.owner = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
