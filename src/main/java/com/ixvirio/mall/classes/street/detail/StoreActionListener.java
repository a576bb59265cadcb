package com.ixvirio.mall.classes.street.detail;

import com.ixvirio.mall.classes.home.view.widget.SnackProductStoreView;
import com.ixvirio.mall.classes.street.model.StoreInfo;

/**
 * The store card of the product page: opens the store, or follows and unfollows the seller.
 */
class StoreActionListener implements SnackProductStoreView.StoreActionListener {
    final ProductDetailPresenter presenter;

    StoreActionListener(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStoreClick(StoreInfo storeInfo) {
        presenter.openStore(storeInfo);
    }

    @Override
    public void onFollowChanged(StoreInfo storeInfo, boolean followed) {
        presenter.followSeller(storeInfo, followed);
    }
}
