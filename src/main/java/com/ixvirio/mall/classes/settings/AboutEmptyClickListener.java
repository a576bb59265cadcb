/*
 * Click listener for the About screen whose onClick body is empty, so clicks on its view have no
 * effect.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * 关于界面（空项目点击事件）
 */
class AboutEmptyClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutEmptyClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }

}
