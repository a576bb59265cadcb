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
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Position 0 of 5 shows "1 / 5"; the photo state and date text then follow the new page.
        owner.topBar.setTitle((i + 1) + " / " + owner.adapter.getCount());
        owner.adapter.resetPhotoScale(i);
        owner.updateDateText(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
