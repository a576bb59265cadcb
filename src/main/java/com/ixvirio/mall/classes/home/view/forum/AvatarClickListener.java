/*
 * Click handler for the profile avatar that runs NavigationUtil's login-check launch with the
 * UserFragment's activity as context and ignores the boolean that call returns.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;

class AvatarClickListener implements View.OnClickListener {
    AvatarClickListener(UserFragment userFragment) {
        fragment=userFragment;
    }


    final UserFragment fragment;

    @Override
    public void onClick(View view) {
        NavigationUtil.launchWithLoginCheck(this.fragment.getViewContext());
    }
}
