/*
 * Click handler for one SKU value chip: it flips the chip's selected flag, restyles the background
 * and text colour to match, and reports the new state with the chip's name and value to its
 * listener.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.R;

class SkuToggleClickListener implements View.OnClickListener {
    final StreetProductSkuView.SkuValueView owner;

    SkuToggleClickListener(StreetProductSkuView.SkuValueView valueView) {
        this.owner = valueView;
    }

    @Override
    public void onClick(View v) {
        // Disabled chips and chips without a listener ignore the click entirely, so their selected
        // state and style never change.
        if (owner.listener != null && owner.enabled) {
            owner.selected = !owner.selected;
            if (owner.selected) {
                owner.rootLayout.setBackgroundResource(R.color.snack_red);
                owner.textView.setTextColor(owner.getResources().getColor(R.color.white));
            } else {
                owner.rootLayout.setBackgroundResource(R.drawable.mall_product_item_bg);
                owner.textView.setTextColor(owner.getResources().getColor(R.color.mall_order_grep_btn_color));
            }
            owner.listener.onSkuChanged(owner.selected, owner.name, owner.value);
        }
    }
}
