/*
 * Records the wheel's current item as the selected reason index each time scrolling finishes, and
 * ignores the start of a scroll. The reason confirm listener later reads this index.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.widget.wheel.WheelChangeListener;
import com.ixvirio.mall.widget.wheel.WheelView;

/**
 * 选择理由滚轮
 */
class CustomerServiceWheelListener implements WheelChangeListener {

    final StreetCustomerServiceActivity activity;

    CustomerServiceWheelListener(StreetCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        activity.selectedReasonIndex = wheel.getCurrentItem();
    }

}
