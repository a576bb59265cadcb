package com.ixvirio.mall.classes.street;

import android.view.View;

class StreetOrderThirdTabClick implements View.OnClickListener {

    final StreetOrderActivity activity;

    StreetOrderThirdTabClick(StreetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only switches when another page is showing; the move to page 2 is animated.
        if (activity.viewPager.getCurrentItem() != 2) {
            activity.viewPager.setCurrentItem(2, true);
        }
    }
}
