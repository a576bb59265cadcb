/*
 * Switches the About screen's environment wheel between shown and hidden on each click.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

/**
 * 关于界面（隐藏或者显示调试项）
 */
class AboutToggleVisibilityClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutToggleVisibilityClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only GONE counts as hidden here; a wheel that is VISIBLE or INVISIBLE is set to GONE.
        if (this.activity.environmentWheel.getVisibility() == View.GONE) {
            this.activity.environmentWheel.setVisibility(View.VISIBLE);
        } else {
            this.activity.environmentWheel.setVisibility(View.GONE);
        }
    }

}
