/*
 * Back button handler for the version update screen. It finishes UpdateActivity and plays the
 * push-right exit animation, requested immediately after finish.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.R;

/**
 * 版本更新界面（返回按钮点击事件）
 */
class UpdateBackClickListener implements View.OnClickListener {

    final UpdateActivity activity;

    UpdateBackClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}
