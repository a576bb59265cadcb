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
        // Swaps in OriginalClickListener, which then takes this tap too.
        owner.bindBottomClick();
        v.performClick();
    }
}
