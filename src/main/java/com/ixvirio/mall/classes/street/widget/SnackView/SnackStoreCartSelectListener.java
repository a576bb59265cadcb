/*
 * Inverts a store cart view's allSelected state through setSelected, then calls
 * notifyDataSetChanged on its adapter so the rows rebind with the new state.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackStoreCartSelectListener implements View.OnClickListener {

    final SnackStoreCartView storeCartView;

    SnackStoreCartSelectListener(SnackStoreCartView storeCartView) {
        this.storeCartView = storeCartView;
    }

    @Override
    public void onClick(View view) {
        // Nothing changes when no listener is set, even though the listener itself is never called
        // here.
        if (storeCartView.listener != null) {
            storeCartView.setSelected(!storeCartView.allSelected);
            storeCartView.adapter.notifyDataSetChanged();
        }
    }
}
