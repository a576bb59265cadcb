package com.ixvirio.mall.classes.street;

import android.view.View;

class StreetOrderSecondTabClick implements View.OnClickListener {

    final StreetOrderActivity activity;

    StreetOrderSecondTabClick(StreetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only switches when another page is showing; the move to page 1 is animated.
        if (activity.viewPager.getCurrentItem() != 1) {
            activity.viewPager.setCurrentItem(1, true);
        }
    }
}
