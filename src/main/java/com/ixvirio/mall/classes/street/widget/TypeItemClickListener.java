/*
 * Click handler for a product type item: it flips the item's selected flag, restyles it pink or
 * plain with a matching text colour, and passes the item's data to its listener.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.R;

class TypeItemClickListener implements View.OnClickListener {
    final StreetProductTypeItemView owner;

    TypeItemClickListener(StreetProductTypeItemView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        // Nothing changes unless a listener is set and the item is enabled.
        if (owner.listener != null && owner.enabled) {
            owner.selected = !owner.selected;
            if (owner.selected) {
                owner.contentLayout.setBackgroundResource(R.color.mall_pink_color);
                owner.titleText.setTextColor(owner.getResources().getColor(R.color.white));
            } else {
                owner.contentLayout.setBackgroundResource(R.drawable.mall_product_item_bg);
                owner.titleText.setTextColor(owner.getResources().getColor(R.color.mall_order_grep_btn_color));
            }
            owner.listener.onItemSelected(owner.data);
        }
    }
}
