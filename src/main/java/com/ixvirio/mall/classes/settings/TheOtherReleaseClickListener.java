/*
 * Opens SettingReleaseActivity from SettingTheOtherActivity with an explicit intent and the
 * push-left enter animation. The animation is applied right after startActivity so it governs this
 * transition. The current screen is not finished and stays in the back stack.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;

/**
 * 打开发表界面事件
 */
class TheOtherReleaseClickListener implements View.OnClickListener {

    final SettingTheOtherActivity activity;

    TheOtherReleaseClickListener(SettingTheOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity, SettingReleaseActivity.class);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

}
