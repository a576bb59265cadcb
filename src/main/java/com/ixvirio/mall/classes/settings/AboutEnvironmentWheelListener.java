/*
 * Reacts when the server-environment wheel on the About screen stops scrolling. It looks up the
 * selected item's name in the environment string array, shows it in the debug text view and saves
 * it under "setting_environment". It then makes the exit view visible and passes the item index to
 * AboutActivity.applyEnvironment. The start of a scroll is ignored.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.widget.wheel.WheelChangeListener;
import com.ixvirio.mall.widget.wheel.WheelView;

/**
 * 服务器选择滚轮
 */
class AboutEnvironmentWheelListener implements WheelChangeListener {

    final AboutActivity activity;

    AboutEnvironmentWheelListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        ((TextView) this.activity.findViewById(R.id.about_setting_textview_debug)).setText(this.activity.appContext.getResources().getStringArray(R.array.environment)[this.activity.environmentWheel.getCurrentItem()]);
        // The wheel's current item is used as an index into the environment array, so it must stay
        // within that array's bounds or the lookup throws.
        PreferenceStore.putString("setting_environment", this.activity.appContext.getResources().getStringArray(R.array.environment)[this.activity.environmentWheel.getCurrentItem()]);
        this.activity.findViewById(R.id.about_setting_exit).setVisibility(View.VISIBLE);
        AboutActivity.applyEnvironment(this.activity, this.activity.environmentWheel.getCurrentItem());
    }

}
