/*
 * Toggles sending original-size images from the bottom bar. It flips the owner's original flag and
 * the bar's selected state, may also select the current photo, and then refreshes the original
 * label with the current file size.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.widget.imagepicker.ImagePickerAdapter;

/**
 * 原图按钮监听
 */
class OriginalClickListener implements View.OnClickListener {
    final ImageSelectPagerAdapter owner;

    OriginalClickListener(ImageSelectPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.original = !owner.original;
        owner.bottomBar.setSelected(owner.original);

        // Turning original either way also selects the current photo, unless it is already
        // selected or the limit is reached.
        if (!owner.isSelected(owner.photoIds[owner.viewPager3.getCurrentItem()]) && owner.selectedCount < ImagePickerAdapter.getMaxSelected()) {
            owner.addSelected(owner.photoIds[owner.viewPager3.getCurrentItem()]);
            // selectedCount is a separate counter, so it must be raised alongside addSelected to
            // keep the send text and the limit check correct.
            owner.selectedCount++;
            owner.updateSendText(owner.selectedCount);
            owner.resetPhotoScale(owner.viewPager3.getCurrentItem());
        }

        owner.updateOriginalText(owner.photoIds[owner.viewPager3.getCurrentItem()], owner.getFileSize(owner.urls[owner.viewPager3.getCurrentItem()]));
    }
}
