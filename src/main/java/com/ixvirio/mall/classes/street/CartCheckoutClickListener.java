/*
 * Forwards a click on its view to the cart activity's checkout method, and keeps nothing but that
 * activity reference.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class CartCheckoutClickListener implements View.OnClickListener {

    final StreetCartActivity activity;

    CartCheckoutClickListener(StreetCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkout();

    }

}
