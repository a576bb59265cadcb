/*
 * Keeps the banner indicator dots in step with the looping pager: each selected position is mapped
 * to a banner index, the matching dot is marked selected, and auto scroll is then either
 * rescheduled or stopped.
 */
package com.ixvirio.mall.classes.street.widget;

import android.widget.ImageView;

import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.LoopViewPager;

class ImagePageChangeListener implements LoopViewPager.OnPageChangeListener {
    final StreetImageViewPager owner;

    ImagePageChangeListener(StreetImageViewPager pager) {
        this.owner = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.error("position = " + position);
        int realPosition;
        // bannerList must be non-empty here, because both branches take a modulo by its size. For
        // example, with 3 banners, position 4 gives 4 % 3 = 1, and position -3 gives 3 - 0 - 1 =
        // 2.
        if (position >= 0) {
            realPosition = position % owner.bannerList.size();
        } else {
            realPosition = owner.bannerList.size() - (Math.abs(position) % owner.bannerList.size()) - 1;
        }
        for (int index = 0; index < owner.bannerList.size(); index++) {
            ImageView imageView = (ImageView) owner.indicatorLayout.getChildAt(index);
            if (imageView != null) {
                imageView.setSelected(index == realPosition);
            } else {
                LogUtil.error("imageview = null");
            }
        }
        // Auto scroll is rearmed with the owner's delay only when there is more than one banner;
        // with one banner or none, it is stopped.
        if (owner.bannerList != null && owner.bannerList.size() > 1) {
            owner.onAutoScroll(owner.autoScrollDelay);
        } else {
            owner.stopAutoScroll();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
