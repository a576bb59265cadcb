package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.classes.street.model.AfterSaleGroup;

/**
 * The price row of an after-sale item: opens its progress. bindGroup puts the group in the tag.
 */
class PriceContainerClickListener implements View.OnClickListener {
	final StreetOrderAfterSaleListItemView owner;

	PriceContainerClickListener(StreetOrderAfterSaleListItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.openDelivery((AfterSaleGroup) v.getTag());
	}
}
