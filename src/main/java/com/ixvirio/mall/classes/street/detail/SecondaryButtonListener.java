/*
 * Routes clicks on the secondary button by the binder's actionType. Type 1 has no case because
 * updateActionButtons hides this button for it.
 */
package com.ixvirio.mall.classes.street.detail;

import android.view.View;

class SecondaryButtonListener implements View.OnClickListener {
    final StreetOrderDetailBinder binder;

    SecondaryButtonListener(StreetOrderDetailBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        switch (binder.actionType) {
            case 0:
                binder.contactSeller();
                break;
            case 2:
                // openDelivery starts StreetDeliveryActivity with the order as JSON.
                binder.openDelivery(binder.context, binder.order);
                break;
            case 4:
                binder.confirmDelete(binder.context, binder.order);
                break;
            case 3:
                // For a completed order, the score decides the action as it decides the label: 0
                // or less contacts the seller, any higher score asks to delete the order.
                if (binder.order.getServiceScore() <= 0)
                    binder.contactSeller();
                else
                    binder.confirmDelete(binder.context, binder.order);
                break;
        }
    }

}
