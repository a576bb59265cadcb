/*
 * Keeps the order tabs in step with the view pager. When a page becomes selected, it updates the
 * tab highlight through the activity's static helper, notifies the activity of the new position
 * and logs it. Scroll callbacks are ignored.
 */
package com.ixvirio.mall.classes.street;

import android.support.v4.view.ViewPager;

import com.ixvirio.mall.utils.LogUtil;

class StreetOrderPageListener implements ViewPager.OnPageChangeListener {

    final StreetOrderActivity activity;

    StreetOrderPageListener(StreetOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        StreetOrderActivity.updateTabSelection(activity, position);
        activity.onPageChanged(position);
        LogUtil.debug("position = " + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
