/*
 * Click handler that shows the environment wheel when it is GONE and hides it otherwise; an
 * INVISIBLE wheel is therefore set to GONE, not shown.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {
    final StreetProfileContentView owner;

    ToggleVisibilityClickListener(StreetProfileContentView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.envWheelView.getVisibility() == View.GONE) {
            owner.envWheelView.setVisibility(View.VISIBLE);
        } else {
            owner.envWheelView.setVisibility(View.GONE);
        }
    }
}
