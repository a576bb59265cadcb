/*
 * On any touch of its view, hides the sticker tabs and clears isShowFace. Returning false leaves
 * the event to the view's own handling.
 */
package com.ixvirio.mall.classes.street;

import android.view.MotionEvent;
import android.view.View;

class CommentTouchListener implements View.OnTouchListener {

    final StreetCommentProductActitvity activity;

    CommentTouchListener(StreetCommentProductActitvity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideTabs();
        activity.isShowFace = false;
        return false;
    }

}
