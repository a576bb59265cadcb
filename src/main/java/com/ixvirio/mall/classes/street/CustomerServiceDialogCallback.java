/*
 * Relays the wheel dialog's dismiss notification to the customer-service activity's
 * onReasonDialogDismiss each time the reason picker closes.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.common.dialog.WheelDialog;

class CustomerServiceDialogCallback implements WheelDialog.DismissCallback {

    final StreetCustomerServiceActivity activity;

    CustomerServiceDialogCallback(StreetCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.onReasonDialogDismiss();
    }

}
