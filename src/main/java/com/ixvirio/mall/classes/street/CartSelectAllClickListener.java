/*
 * Flips the cart activity's shared allSelected flag on click, then calls selectAll, which
 * therefore sees the value that was just flipped.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class CartSelectAllClickListener implements View.OnClickListener {

    final StreetCartActivity activity;

    CartSelectAllClickListener(StreetCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.allSelected = !activity.allSelected;
        activity.selectAll();

    }

}
