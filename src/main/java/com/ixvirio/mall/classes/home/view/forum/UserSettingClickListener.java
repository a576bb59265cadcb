/*
 * Settings-button handler on the profile screen that opens SettingPersonalActivity, but only when
 * NavigationUtil's login check returns true.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.settings.account.SettingPersonalActivity;

class UserSettingClickListener implements View.OnClickListener {
    UserSettingClickListener(UserFragment userFragment) {
        this.fragment = userFragment;
    }


    final UserFragment fragment;

    @Override
    public void onClick(View view) {
        // Only a true result from the login check opens the settings screen; on false nothing
        // further happens here.
        if (NavigationUtil.launchWithLoginCheck(this.fragment.getViewContext())) {
            Intent intent = new Intent();
            intent.setClass(this.fragment.getActivity(), SettingPersonalActivity.class);
            // Started through the fragment with request code 100, so UserFragment's override adds
            // stat_caller and the result comes back to UserFragment.onActivityResult.
            this.fragment.startActivityForResult(intent, 100);
            this.fragment.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

    }
}
