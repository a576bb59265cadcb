/*
 * Opens the screen for a product on the order page. Both active buttons go through start, which
 * swaps in the progress screen when the product is under after-sale, adds the product's id as
 * street_order_id_key and starts for request 836. The row, store and seller taps do nothing.
 */
package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.model.ProductOrder;
import com.ixvirio.mall.classes.street.model.SellerAuthor;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackOrderDetailItemView;
import com.ixvirio.mall.constant.AfterSaleType;

/**
 * The order page's product buttons, as the order list's rows start them (request 836): a product
 * under after-sale opens its progress; otherwise the apply button opens the service chooser and the
 * product opens customer service.
 */
class StreetOrderDetailItemsListener implements SnackOrderDetailItemView.OrderDetailListener {

	final StreetOrderDetailActivity activity;

	StreetOrderDetailItemsListener(StreetOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProductClick(View v, ProductOrder product) {
		start(product, new Intent(activity, StreetCustomerServiceActivity.class).putExtra("street_service_type_key", AfterSaleType.AFTER_SALE));
	}

	@Override
	public void onApplyClick(View v, ProductOrder product) {
		start(product, new Intent(activity, StreetServiceChooseActivity.class));
	}

	private void start(ProductOrder product, Intent intent) {
		// Only the value 1 switches to the progress screen, and the target the caller built is
		// then dropped.
		if (product.getIsAftersale() == 1) {
			intent = new Intent(activity, StreetDeliveryActivity.class).putExtra("street_progress_key", 2)
					.putExtra("street_order_product_data_key", product.toJson().toString());
		}
		// The id is added after any swap, so every target gets it.
		activity.startActivityForResult(intent.putExtra("street_order_id_key", product.getId()), 836);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Left empty, so a tap on a row starts nothing.
	 */
	@Override
	public void onRowClick(View v, ProductOrder product) {
	}

	@Override
	public void onStoreClick(View v, OrderGroup orderGroup) {
	}

	@Override
	public void onSellerClick(View v, SellerAuthor sellerAuthor) {
	}
}
