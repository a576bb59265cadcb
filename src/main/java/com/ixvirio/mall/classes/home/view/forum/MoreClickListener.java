package com.ixvirio.mall.classes.home.view.forum;

import android.view.View;

/**
 * The forum's "more" button: drops the popup menu down under the button.
 */
class MoreClickListener implements View.OnClickListener {
    final SnackForumFragment fragment;

    MoreClickListener(SnackForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.showAsDropDown(fragment.moreButton);
    }
}
