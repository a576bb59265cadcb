/*
 * Keeps ImagePreviewAdapter's page controls in step with the pager. Each page change sets the
 * one-based "n / total" title, then calls the owner's per-page updates for scale, date text and
 * the origin button's binding and state.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.support.v4.view.ViewPager;

/**
 * ViewPager页面变化监听
 */
class PhotoPagerPageListener implements ViewPager.OnPageChangeListener {

    final ImagePreviewAdapter owner;

    PhotoPagerPageListener(ImagePreviewAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        owner.topBar.setTitle((position + 1) + " / " + owner.getCount());
        owner.resetPhotoScale(position);
        owner.updateDateText(position);
        owner.bindOriginButton(position);
        owner.updateOriginButton(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
