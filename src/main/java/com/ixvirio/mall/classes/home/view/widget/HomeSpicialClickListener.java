/*
 * Click handler that reports a HomeSpicialView's product to its listener, and does nothing until
 * both a listener and a product are set.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;

class HomeSpicialClickListener implements View.OnClickListener {
    final HomeSpicialView view;

    HomeSpicialClickListener(HomeSpicialView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.clickListener != null && view.product != null) {
            view.clickListener.onProductClick(view, view.product);
        }
    }
}
