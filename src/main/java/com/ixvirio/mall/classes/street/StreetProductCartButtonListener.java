/*
 * Cart button listener on the product detail screen. The cart part opens the cart activity through
 * the navigation helper. The more part toggles the activity's popup, anchored below the button's
 * anchor view.
 */
package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.street.widget.StreetCartButton;

class StreetProductCartButtonListener implements StreetCartButton.OnCartClickListener {

    final StreetProductDetailActivity activity;

    StreetProductCartButtonListener(StreetProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCartClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, StreetCartActivity.class);
        NavigationUtil.startLeft(activity, intent);
    }

    @Override
    public void onMoreClick(View v) {
        // A second tap on more dismisses the popup that is already showing.
        if (activity.morePopup.isShowing()) {
            activity.morePopup.dismiss();
        } else {
            activity.morePopup.showAsDropDown(activity.cartButton.getAnchorView());
        }
    }
}
