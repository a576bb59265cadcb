/*
 * On a long press, opens the owner's save dialog for the address at this page's position;
 * returning false leaves the event unconsumed.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

/**
 * 保存图片，长按监听
 */
class SaveLongClickListener implements View.OnLongClickListener {
    final PreviewPagerAdapter owner;
    final int position;

    SaveLongClickListener(PreviewPagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        owner.showSaveDialog(null, (String)owner.urls.get(position), 0, 0);
        return false;
    }
}
