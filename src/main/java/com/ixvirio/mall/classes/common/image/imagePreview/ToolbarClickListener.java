package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

/**
 * 底部工具按钮监听
 */
class ToolbarClickListener implements View.OnClickListener {

    final ImageSelectPagerAdapter owner;

    ToolbarClickListener(ImageSelectPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only swaps in OriginalClickListener; this tap toggles nothing.
        owner.bindBottomClick();
    }
}
