/*
 * Tab click listener that switches the order view pager to page 4 with animation, and skips the
 * call when that page is already current.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class StreetOrderFifthTabClick implements View.OnClickListener {

    final StreetOrderActivity activity;

    StreetOrderFifthTabClick(StreetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewPager.getCurrentItem() != 4) {
            activity.viewPager.setCurrentItem(4, true);
        }
    }
}
