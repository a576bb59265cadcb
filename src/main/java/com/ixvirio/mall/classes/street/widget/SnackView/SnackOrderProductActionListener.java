/*
 * Forwards a click on an order product row to the view's listener as a row click, passing the
 * clicked view and the row's productOrder. The click is ignored when no listener is set.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackOrderProductActionListener implements View.OnClickListener {
    final SnackOrderProductView orderProductView;

    SnackOrderProductActionListener(SnackOrderProductView orderProduct) {
        this.orderProductView = orderProduct;
    }

    @Override
    public void onClick(View view) {
        if (orderProductView.listener != null) {
            orderProductView.listener.onRowClick(view, orderProductView.productOrder);
        }
    }
}
