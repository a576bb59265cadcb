package com.ixvirio.mall.classes.street;

import android.view.View;

class CommentSendListener implements View.OnClickListener {

    final StreetCommentProductActitvity activity;

    CommentSendListener(StreetCommentProductActitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before leaving, which asks first when text was typed.
        activity.hideSoftInput(activity.inputEdit);
        activity.onBack();

    }

}
