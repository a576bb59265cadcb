/*
 * Send button handler: broadcasts a preview_send_action with the selection, the original flag and
 * the current page's address, then finishes the activity.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

/**
 * 发送按钮监听
 */
class SendClickListener implements View.OnClickListener {
    final ImageSelectPagerAdapter owner;

    SendClickListener(ImageSelectPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With nothing selected, the photo being viewed is added first so that it is what gets
        // sent; selectedCount itself is not raised.
        if (owner.selectedCount == 0) {
            owner.addSelected(owner.photoIds[owner.viewPager3.getCurrentItem()]);
            owner.broadcastImageAction("preview_send_action", 3, owner.selectedIds, owner.original, owner.urls[owner.viewPager3.getCurrentItem()]);
        } else {
            owner.broadcastImageAction("preview_send_action", 3, owner.selectedIds, owner.original, owner.urls[owner.viewPager3.getCurrentItem()]);
        }
        owner.getActivity().finish();
    }
}
