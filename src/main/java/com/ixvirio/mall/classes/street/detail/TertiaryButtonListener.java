package com.ixvirio.mall.classes.street.detail;

import android.view.View;

/**
 * Routes clicks on the tertiary button by the binder's actionType: type 0 asks to close the order,
 * type 2 contacts the seller, and type 3 asks to delete. Type 3 asks to delete only when
 * serviceScore is 0 or less, since a higher score hides this button.
 */
class TertiaryButtonListener implements View.OnClickListener {
    final StreetOrderDetailBinder binder;

    TertiaryButtonListener(StreetOrderDetailBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        switch (binder.actionType) {
            case 0:
                binder.confirmClose(binder.context, binder.order);
                break;
            case 2:
                binder.contactSeller();
                break;
            case 3:
                if (binder.order.getServiceScore() <= 0)
                    binder.confirmDelete(binder.context, binder.order);
                break;
        }
    }
}
