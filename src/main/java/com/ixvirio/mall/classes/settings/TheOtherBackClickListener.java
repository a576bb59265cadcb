/*
 * Back button handler that finishes SettingTheOtherActivity and applies the push-right exit
 * animation. The animation call comes right after finish so that it takes effect for this
 * transition.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.R;

/**
 * 返回按钮点击事件
 */
class TheOtherBackClickListener implements View.OnClickListener {

    final SettingTheOtherActivity activity;

    TheOtherBackClickListener(SettingTheOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}
