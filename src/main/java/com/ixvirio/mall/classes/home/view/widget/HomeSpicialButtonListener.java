/*
 * Click handler that tells a HomeSpicialView's listener its special button was pressed, and does
 * nothing while no listener is set.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;

class HomeSpicialButtonListener implements View.OnClickListener {
    final HomeSpicialView view;

    HomeSpicialButtonListener(HomeSpicialView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.clickListener != null) {
            view.clickListener.onSpecialClick(view);
        }
    }
}
