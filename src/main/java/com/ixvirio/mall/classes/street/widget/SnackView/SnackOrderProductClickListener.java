/*
 * Routes a click on an order product view by its applyState. A value of 2 reports a product click,
 * 1 reports an apply click, and any other value does nothing.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackOrderProductClickListener implements View.OnClickListener {
    final SnackOrderProductView orderProductView;

    SnackOrderProductClickListener(SnackOrderProductView orderGroup) {
        this.orderProductView = orderGroup;
    }

    @Override
    public void onClick(View v) {
        // Both branches pass the clicked view and the row's productOrder. Nothing is called
        // without a listener.
        if (orderProductView.listener != null) {
            if (orderProductView.applyState == 2) {
                orderProductView.listener.onProductClick(v, orderProductView.productOrder);
            } else if (orderProductView.applyState == 1) {
                orderProductView.listener.onApplyClick(v, orderProductView.productOrder);
            }

        }
    }
}
