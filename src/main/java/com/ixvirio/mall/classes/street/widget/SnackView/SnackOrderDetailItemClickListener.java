/*
 * Reports a click in an order detail view as a seller click, passing the clicked view and the
 * view's sellerAuthor. The listener and sellerAuthor must both be set, or the click is dropped.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackOrderDetailItemClickListener implements View.OnClickListener {
    final SnackOrderDetailItemView orderDetailItemView;


    SnackOrderDetailItemClickListener(SnackOrderDetailItemView orderDetailView) {
        this.orderDetailItemView = orderDetailView;
    }

    @Override public void onClick(View v) {
        if (orderDetailItemView.listener != null && orderDetailItemView.sellerAuthor != null) {
            orderDetailItemView.listener.onSellerClick(v, orderDetailItemView.sellerAuthor);
        }
    }
}
