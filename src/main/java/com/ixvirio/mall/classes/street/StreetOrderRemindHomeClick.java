/*
 * Second button on the order reminder screen. In state 0 it checks the order. In state 1 it opens
 * the home activity, finishes the reminder screen and closes the product and order screens.
 */
package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.AppManager;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;

class StreetOrderRemindHomeClick implements View.OnClickListener {

    final StreetOrderRemindActivity activity;

    StreetOrderRemindHomeClick(StreetOrderRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (0 == activity.orderState) {
            activity.checkOrder();
        } else if (1 == activity.orderState) {
            Intent intent = new Intent();
            intent.setClass(activity, HomeActivity.class);
            activity.startActivity(intent);

            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);

            activity.finish();

            // Each of the three screens is closed by class through the shared app manager, not
            // through a reference held here.
            AppManager.getInstance().finishActivityByClass(StreetProductDetailActivity.class);
            AppManager.getInstance().finishActivityByClass(StreetProductOrderActivity.class);
            AppManager.getInstance().finishActivityByClass(StreetOrderActivity.class);
        }
    }
}
