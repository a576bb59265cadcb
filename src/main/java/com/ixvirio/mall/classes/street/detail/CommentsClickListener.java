/*
 * A click listener holding the presenter and product it was built with. On click it starts
 * StreetCommentsAvtivity with the product id under "product_id", using the presenter's context,
 * then applies the push-left slide animation.
 */
package com.ixvirio.mall.classes.street.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.StreetCommentsAvtivity;
import com.ixvirio.mall.classes.street.model.ProductInfo;

/**
 * The comment preview of the product card: opens the product's full comment list.
 */
class CommentsClickListener implements View.OnClickListener {
    final ProductDetailPresenter presenter;
    final ProductInfo product;

    CommentsClickListener(ProductDetailPresenter presenter, ProductInfo product) {
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(presenter.context, StreetCommentsAvtivity.class);
        intent.putExtra("product_id", product.getId());
        // This is a plain startActivity, so nothing comes back to the card when the comment list
        // closes.
        presenter.context.startActivity(intent);
        ((Activity) presenter.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
