/*
 * Tab click listener that switches the order view pager to page 3 with animation, and skips the
 * call when that page is already current.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class StreetOrderFourthTabClick implements View.OnClickListener {

    final StreetOrderActivity activity;

    StreetOrderFourthTabClick(StreetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewPager.getCurrentItem() != 3) {
            activity.viewPager.setCurrentItem(3, true);
        }
    }
}
