/*
 * Applies the chosen reason: shows it in the reason text, closes the dialog and asks the presenter
 * to refresh the submit state.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

/**
 * 理由选择确认
 */
class CustomerServiceReasonConfirmListener implements View.OnClickListener {

    final StreetCustomerServiceActivity activity;

    CustomerServiceReasonConfirmListener(StreetCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A value of -1 means no scroll has set an index, so the dialog's current index is used;
        // an untouched wheel at 0 shows reasons[0].
        if (activity.selectedReasonIndex == -1) {
            activity.selectedReasonIndex = activity.reasonDialog.getCurrentIndex();
        }
        activity.viewHolder.reasonText.setText(activity.reasons[activity.selectedReasonIndex]);
        activity.reasonDialog.dismiss();
        activity.presenter.refreshSubmitState();

    }

}
