package com.ixvirio.mall.classes.street.detail;

import android.view.View;

/**
 * The "more details" bar under the product card: turns the pager to the web detail page.
 */
class DetailClickListener implements View.OnClickListener {
    final ProductDetailPresenter presenter;

    DetailClickListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.detailCallback.viewPager.setCurrentItem(1);
    }
}
