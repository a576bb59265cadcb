/*
 * Hides the keyboard, then sends the input as a reply or as a new comment depending on the
 * activity's commentId.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class CommentSubmitClickListener implements View.OnClickListener {

    final StreetCommentProductActitvity activity;

    CommentSubmitClickListener(StreetCommentProductActitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSoftInput(activity.inputEdit);
        // Any commentId above zero, for example 42, goes to submitReply; a value of 0 or below
        // goes to submitComment.
        if (activity.commentId > 0) {
            activity.submitReply();
        } else {
            activity.submitComment();
        }
    }

}
