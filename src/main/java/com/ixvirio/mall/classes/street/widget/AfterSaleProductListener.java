package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.classes.street.model.AfterSaleGroup;
import com.ixvirio.mall.classes.street.model.ProductOrder;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackOrderProductView;

/**
 * The product row of an after-sale item opens its progress. The row carries its group as tag
 * (setRowTag); the apply button stays hidden in these rows.
 */
class AfterSaleProductListener implements SnackOrderProductView.ProductOrderListener {
	final StreetOrderAfterSaleListItemView owner;

	AfterSaleProductListener(StreetOrderAfterSaleListItemView owner) {
		this.owner = owner;
	}

	@Override
	public void onProductClick(View v, ProductOrder productOrder) {
		onRowClick(v, productOrder);
	}

	@Override
	public void onApplyClick(View v, ProductOrder productOrder) {
		onRowClick(v, productOrder);
	}

	@Override
	public void onRowClick(View v, ProductOrder productOrder) {
		if (v.getTag() instanceof AfterSaleGroup) {
			owner.openDelivery((AfterSaleGroup) v.getTag());
		}
	}
}
