/*
 * Click handler for the home top bar's right button that opens StreetCartActivity through
 * NavigationUtil.startClass, using the HomeFragment's activity as context, which is null once the
 * fragment is detached.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.street.StreetCartActivity;

class CartClickListener implements View.OnClickListener {
    CartClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }


    final HomeFragment fragment;

    @Override
    public void onClick(View view) {
        NavigationUtil.startClass(this.fragment.getViewContext(), StreetCartActivity.class);
    }

}
