/*
 * Routes clicks on the primary button by the binder's actionType, which is the value
 * updateActionButtons last chose, so the action matches the label set there. Types 1 and 4 both
 * show the contact label and both open the seller chat. Any other value does nothing.
 */
package com.ixvirio.mall.classes.street.detail;

import android.view.View;

class PrimaryButtonListener implements View.OnClickListener {
    final StreetOrderDetailBinder binder;

    PrimaryButtonListener(StreetOrderDetailBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        switch (binder.actionType) {
            case 0:
                binder.pay();
                break;
            case 1:
            case 4:
                binder.contactSeller();
                break;
            case 2:
                // Confirming receipt only opens the confirmation dialog; the network request waits
                // for the user's OK.
                binder.confirmReceipt(binder.context, binder.order);
                break;
            case 3:
                // For a completed order, a serviceScore of 0 or less (the case where reviews are
                // not finished) opens the reviews page. Any higher score contacts the seller, as
                // the label says.
                if (binder.order.getServiceScore() <= 0)
                    binder.openReviews();
                else
                    binder.contactSeller();
                break;
        }
    }
}
