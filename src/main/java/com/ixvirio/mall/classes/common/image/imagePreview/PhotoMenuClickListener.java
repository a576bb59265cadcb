/*
 * Despite the menu name, a tap asks the owner to confirm deletion of the photo on the pager's
 * current page.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 删除按钮监听
 */
class PhotoMenuClickListener implements View.OnClickListener {
    final ImagePreviewAdapter owner;
    final View pager;

    PhotoMenuClickListener(ImagePreviewAdapter owner, View pager) {
        this.owner = owner;
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        owner.confirmDelete(((ViewPager) pager).getCurrentItem());
    }
}
