/*
 * Select button for the selection preview. A tap toggles whether the current page's photo is in
 * the owner's selection and updates the button drawable and the count. On selecting it also
 * refreshes the original-size label, and in either case it then refreshes the send button text.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.R;

/**
 * 选择按钮监听
 */
class SelectClickListener implements View.OnClickListener {

    final ImageSelectPagerAdapter owner;


    SelectClickListener(ImageSelectPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Toggles the photo on the current page. The select path is blocked once checkMaxSelected
        // reports the limit, which it also shows.
        if (!owner.isSelected(owner.photoIds[owner.viewPager3.getCurrentItem()])) {
            if (!owner.checkMaxSelected(owner.selectedCount)) {
                owner.selectButton.setBackgroundResource(R.drawable.album_item_selected);
                // The drawable and count change even when selectedIds is null; only the array
                // update and the label refresh are guarded.
                owner.selectedCount++;
                if (owner.selectedIds != null) {
                    owner.addSelected(owner.photoIds[owner.viewPager3.getCurrentItem()]);
                    owner.updateOriginalText(owner.photoIds[owner.viewPager3.getCurrentItem()], owner.getFileSize(owner.urls[owner.viewPager3.getCurrentItem()]));
                }
            }
        } else {
            owner.selectButton.setBackgroundResource(R.drawable.album_item_unselected);
            owner.removeSelected(owner.photoIds[owner.viewPager3.getCurrentItem()]);
            owner.selectedCount--;
        }

        //更新发送按钮文本
        owner.updateSendText(owner.selectedCount);
    }
}
