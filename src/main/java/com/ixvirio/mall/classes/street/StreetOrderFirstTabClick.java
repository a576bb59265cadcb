/*
 * Tab click listener that switches the order view pager to page 0 with animation, and skips the
 * call when that page is already current.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class StreetOrderFirstTabClick implements View.OnClickListener {

    final StreetOrderActivity activity;

    StreetOrderFirstTabClick(StreetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewPager.getCurrentItem() != 0) {
            activity.viewPager.setCurrentItem(0, true);
        }
    }
}
