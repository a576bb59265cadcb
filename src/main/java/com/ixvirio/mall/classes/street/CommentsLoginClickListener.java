/*
 * On click, runs the login check from NavigationUtil against this activity, and calls loadInitial
 * only when that check returns true.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;

class CommentsLoginClickListener implements View.OnClickListener {

    final StreetCommentsAvtivity activity;

    CommentsLoginClickListener(StreetCommentsAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NavigationUtil.launchWithLoginCheck(activity)) {
            activity.loadInitial();
        }

    }

}
