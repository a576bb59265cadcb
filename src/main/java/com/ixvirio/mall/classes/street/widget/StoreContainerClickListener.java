/*
 * Click handler for the store row of an after-sale item: it reads the SellerAuthor from the row's
 * tag and starts that seller's StreetProductListActivity with a slide transition.
 */
package com.ixvirio.mall.classes.street.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.StreetProductListActivity;
import com.ixvirio.mall.classes.street.model.SellerAuthor;

/**
 * The store row of an after-sale item: opens that seller's product list. bindGroup puts the
 * seller in the row's tag.
 */
class StoreContainerClickListener implements View.OnClickListener {
	final StreetOrderAfterSaleListItemView owner;

	StoreContainerClickListener(StreetOrderAfterSaleListItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		SellerAuthor seller = (SellerAuthor) v.getTag();
		if (seller == null)
			return;
		Intent intent = new Intent(owner.context, StreetProductListActivity.class);
		// The extras mark the list as opened from a seller, with product type 4 and the store's id
		// and title.
		intent.putExtra("stat_caller", "seller");
		intent.putExtra("product_type", 4);
		intent.putExtra("store_id", seller.getId());
		intent.putExtra("store_title", seller.getName());
		// owner.context has to be an Activity, because the next line casts it to apply the
		// push-left transition.
		owner.context.startActivity(intent);
		((Activity) owner.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
