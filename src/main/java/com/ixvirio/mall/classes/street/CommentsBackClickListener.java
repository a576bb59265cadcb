/*
 * Delegates a back-button click to the comments activity's onBackClick, and holds nothing beyond
 * that activity reference.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class CommentsBackClickListener implements View.OnClickListener {

    final StreetCommentsAvtivity activity;

    CommentsBackClickListener(StreetCommentsAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();

    }

}
