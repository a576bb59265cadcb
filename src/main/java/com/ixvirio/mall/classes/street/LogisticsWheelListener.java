/*
 * Stores the company wheel's current item as the activity's selected index when a scroll ends, for
 * the picker confirm listener to use. Starting a scroll does nothing.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.widget.wheel.WheelChangeListener;
import com.ixvirio.mall.widget.wheel.WheelView;

/**
 * 选择滚动变化
 */
class LogisticsWheelListener implements WheelChangeListener {

    final StreetAfterSaleLogisticsActivity activity;

    LogisticsWheelListener(StreetAfterSaleLogisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        activity.selectedIndex = wheel.getCurrentItem();
    }

}
