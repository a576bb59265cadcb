/*
 * Opens StreetCartActivity from any shop activity, using NavigationUtil.startLeft for the
 * transition.
 */
package com.ixvirio.mall.classes.street;

import android.app.Activity;
import android.content.Intent;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;

/**
 * Opens the cart from the shop screens.
 */
class StreetCartManager {

    static void goCartIndexActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, StreetCartActivity.class);
        NavigationUtil.startLeft(activity, intent);
    }
}
