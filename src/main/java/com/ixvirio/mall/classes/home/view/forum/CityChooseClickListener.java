/*
 * Opens the forum's city chooser when the city label in the top bar is tapped.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.view.View;

/**
 * 城市选择
 */
class CityChooseClickListener implements View.OnClickListener{
    final SnackForumFragment fragment;
    CityChooseClickListener(SnackForumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openCityChooser();
    }
}
