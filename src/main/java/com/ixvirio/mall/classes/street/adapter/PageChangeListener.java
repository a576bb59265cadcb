/*
 * Page listener for the product detail pager. On selection it stores the new index in the adapter,
 * which InterceptTouchListener reads, and informs the presenter.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductDetailPagerAdapter owner;

    PageChangeListener(ProductDetailPagerAdapter productDetailPagerAdapter) {
        this.owner = productDetailPagerAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored before the presenter call, so currentPosition is already up to date
        // while the presenter runs.
        this.owner.currentPosition = position;
        this.owner.controller.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
