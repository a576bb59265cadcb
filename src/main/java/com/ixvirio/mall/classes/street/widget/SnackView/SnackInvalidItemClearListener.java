/*
 * Passes a click on an invalid-items view's clear control to that view's listener, along with the
 * clicked view. Nothing happens when no listener is set.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackInvalidItemClearListener implements View.OnClickListener {
    final SnackInvalidItemView invalidItemView;
    SnackInvalidItemClearListener(SnackInvalidItemView clearListener) {
        this.invalidItemView = clearListener;
    }

    @Override
    public void onClick(View view) {
        if (invalidItemView.listener != null) {
            invalidItemView.listener.onClearCLickListener(view);
        }
    }
}
