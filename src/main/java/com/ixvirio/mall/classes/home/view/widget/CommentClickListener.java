/*
 * Forwards a tap on the comment control to the SnackWebBottomView's listener, and does nothing
 * while that listener is null.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final SnackWebBottomView view;

    CommentClickListener(SnackWebBottomView bottomView) {
        view = bottomView;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null)
            view.listener.onCommentClick();
    }
}
