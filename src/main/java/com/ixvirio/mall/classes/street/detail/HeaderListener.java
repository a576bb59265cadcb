package com.ixvirio.mall.classes.street.detail;

import android.view.View;

/**
 * A tap on the detail header turns the pager back to the product card.
 */
class HeaderListener implements View.OnClickListener {
    final ProductDetailPresenter presenter;

    HeaderListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.detailCallback.viewPager.setCurrentItem(0);
    }
}
