/*
 * Handles taps on the forum's "more" popup menu by calling back into the fragment.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.view.View;

import com.ixvirio.mall.classes.home.view.widget.SnackPopupManuView;

/**
 * 更多对话框的选中监听器
 */
class PopupMenuItemListener implements SnackPopupManuView.PopupMenuListener {
    final SnackForumFragment fragment;

    PopupMenuItemListener(SnackForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(View v, int position) {
        // Position 0 opens notifications in non-new mode and position 1 opens the post page. Each
        // of these closes the popup, and any other position does nothing.
        if (position == 0) {
            fragment.openNotifyReply(false);
            fragment.popupWindow.dismiss();
        } else if (1 == position) {
            fragment.openPostPage();
            fragment.popupWindow.dismiss();
        }
    }
}
