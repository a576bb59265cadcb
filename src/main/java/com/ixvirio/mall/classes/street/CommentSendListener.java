package com.ixvirio.mall.classes.street;

import android.view.View;

class CommentSendListener implements View.OnClickListener {

    final StreetCommentProductActitvity activity;

    CommentSendListener(StreetCommentProductActitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before the comment is sent.
        activity.hideSoftInput(activity.inputEdit);
        activity.sendComment();

    }

}
