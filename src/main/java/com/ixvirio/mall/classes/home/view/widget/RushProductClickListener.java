/*
 * Reports a clicked rush product tile's product through the enclosing RushesView's listener, which
 * is read at click time, so a later setListener call still takes effect.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;

class RushProductClickListener implements View.OnClickListener {
    final RushesView.RushProductView productView;

    RushProductClickListener(RushesView.RushProductView productView) {
        this.productView = productView;
    }

    @Override
    public void onClick(View v) {
        if (this.productView.getRushesView().listener != null) {
            this.productView.getRushesView().listener.onProductClick(this.productView.product);
        }
    }
}
