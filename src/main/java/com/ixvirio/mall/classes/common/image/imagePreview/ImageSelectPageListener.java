/*
 * Keeps the selection preview's controls in step with the page shown. On each page change it
 * updates the title counter, except in single-choice mode, then the select button, the
 * original-size label and the send button text.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.support.v4.view.ViewPager;

/**
 * ViewPager页面变化监听
 */
class ImageSelectPageListener implements ViewPager.OnPageChangeListener{

    final ImageSelectPagerAdapter owner;

    ImageSelectPageListener(ImageSelectPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        if (!owner.isSingleChoice()) {
            owner.topBar.setTitle((position + 1) + " / " + owner.getCount());
        }

        // The override in ImageSelectPagerAdapter sets the select button's drawable from this
        // page's photo id; the label update below also takes a photo id, not the page index.
        owner.resetPhotoScale(position);
        owner.updateOriginalText(owner.photoIds[position], owner.getFileSize(owner.urls[position]));
        owner.updateSendText(owner.selectedCount);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
