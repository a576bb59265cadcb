/*
 * Toggles the selection of the order group shown by an order detail view. It flips the group's
 * flag, mirrors it on the check icon, then notifies the listener with the updated group.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackOrderDetailSelectListener implements View.OnClickListener {
    final SnackOrderDetailItemView orderDetailItemView;

    SnackOrderDetailSelectListener(SnackOrderDetailItemView orderDetailView) {
        this.orderDetailItemView = orderDetailView;
    }

    @Override
    public void onClick(View view) {
        if (orderDetailItemView.listener != null) {
            boolean isSelect = orderDetailItemView.orderGroup.isSelected();
            // The model and the icon are both set from the same old value, so they stay in step.
            // The listener runs after both, so it sees the new state.
            orderDetailItemView.orderGroup.setIsSelected(!isSelect);
            orderDetailItemView.checkedIcon.setSelected(!isSelect);
            orderDetailItemView.listener.onStoreClick(view, orderDetailItemView.orderGroup);
        }
    }
}
