/*
 * Reacts when the environment wheel stops scrolling: the wheel's current index picks an entry from
 * the environment string array, and that entry is shown, saved and used to switch network state;
 * the exit entry is then revealed.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.widget.wheel.WheelChangeListener;
import com.ixvirio.mall.widget.wheel.WheelView;

class EnvironmentWheelListener implements WheelChangeListener {
    final StreetProfileContentView owner;

    EnvironmentWheelListener(StreetProfileContentView view) {
        this.owner = view;
    }

    @Override
    public void onScrollStart(WheelView wheel) {

    }

    @Override
    public void onScrollEnd(WheelView wheel) {
        ((TextView) owner.findViewById(R.id.street_about_txt)).setText(owner.context.getResources().getStringArray(R.array.environment)[owner.envWheelView.getCurrentItem()]);
        // The same array entry that is shown is stored under the setting_environment key, so the
        // wheel index, the stored text and the array order must stay aligned.
        PreferenceStore.save("setting_environment", owner.context.getResources().getStringArray(R.array.environment)[owner.envWheelView.getCurrentItem()]);
        owner.switchNetworkState(owner.envWheelView.getCurrentItem());
        if (owner.findViewById(R.id.about_setting_exit).getVisibility() != View.VISIBLE) {
            owner.findViewById(R.id.about_setting_exit).setVisibility(View.VISIBLE);
        }
    }
}
