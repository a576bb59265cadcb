package com.ixvirio.mall.classes.street.detail;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.ProductTitleUtils;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.classes.street.widget.ProductItemView;
import com.ixvirio.mall.utils.ImageLoader;

/**
 * Binds one Product into a ProductItemView: image at the holder's size, title, price and, for a
 * product that is no longer on sale, the state text.
 */
public class ProductItemHolder {

	private ProductItemView view;
	private ProductItemView.ViewHolder holder;

	public ProductItemHolder(ProductItemView view, ProductItemView.ViewHolder holder) {
		this.view = view;
		this.holder = holder;
	}

	public void bindProduct(Product product) {
		if (product.getImageUrl() != null) {
			product.getImageUrl().setViewScale(holder.width, holder.height);
			ImageLoader.displayImage(holder.picImage, product.getImageUrl().getCommonUrl());
		}
		holder.titleText.setText(product.getTitle());
		// Prices are in cents: 1999 shows as the currency sign and 19.99.
		holder.priceText.setText(view.getResources().getString(R.string.street_product_dollar) + " "
				+ ProductTitleUtils.formatPrice(product.getPrice()));
		holder.stateText.setVisibility(product.getIsValid() ? View.GONE : View.VISIBLE);
	}
}
