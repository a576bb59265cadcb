/*
 * Home click listener on the product detail screen. It dismisses the more popup first, then opens
 * the home activity with a slide transition, and does not finish the product detail screen.
 */
package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;

class StreetProductDetailHomeClick implements View.OnClickListener {

    final StreetProductDetailActivity activity;

    StreetProductDetailHomeClick(StreetProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.morePopup.dismiss();
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
