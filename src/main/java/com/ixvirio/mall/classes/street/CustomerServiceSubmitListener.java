/*
 * Submits an after-sale request when a reason is either present or not needed for this service
 * type; otherwise it shows an error hint for 1500 ms.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.constant.AfterSaleType;

/**
 * 提交申请
 */
class CustomerServiceSubmitListener implements View.OnClickListener {

    final StreetCustomerServiceActivity activity;

    CustomerServiceSubmitListener(StreetCustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String reason = activity.viewHolder.reasonText.getText().toString().trim();
        // A reason counts only if it is non-empty after trimming and differs from the hint string,
        // so leaving the hint in the field counts as no reason. The REASON_NOT_REQUIRED type skips
        // this check. The untrimmed field text is what gets submitted.
        if (activity.serviceType == AfterSaleType.REASON_NOT_REQUIRED
                || (reason != null && reason.length() > 0 && !reason.equals(activity.getResources().getString(
                        R.string.street_refund_reason_hint)))) {

            // 提交申请
            activity.presenter.submitApply(activity.orderId, activity.viewHolder.reasonText.getText().toString(),
                    activity.viewHolder.descEdit.getText().toString(), activity.presenter.getImageUrls());

        } else {
            HintDialog.createErrorHint(activity, R.string.street_refund_reason_selector_error, 1500L);
        }
    }

}
