/*
 * Page listener for ImageViewPager: on each page change it sets the title counter from the
 * adapter's count, then calls the adapter's resetPhotoScale and the host's updateDateText for the
 * new page.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.support.v4.view.ViewPager;

/**
 * 页面滚动监听
 */
class ImageViewPagerPageListener implements ViewPager.OnPageChangeListener {

    final ImageViewPager owner;

    ImageViewPagerPageListener(ImageViewPager owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so page index 0 of 5 shows "1 / 5".
        owner.topBar.setTitle((position + 1) + " / " + owner.adapter.getCount());
        owner.adapter.resetPhotoScale(position);
        owner.updateDateText(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
