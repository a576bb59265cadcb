package com.ixvirio.mall.classes.street.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Remembers which seller's memo the user touched, so that row takes the focus back after the list
 * rebinds its rows (the keyboard resizes the list).
 */
class InputTouchListener implements View.OnTouchListener {
    final SellerProductAdapter adapter;
    final int position;

    InputTouchListener(SellerProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.selectedPosition = position;
        }
        return false;
    }
}
