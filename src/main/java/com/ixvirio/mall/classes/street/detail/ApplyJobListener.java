/*
 * Receives the outcome of the refund application job that RefundApplyController.submitApply
 * queues, and closes the progress dialog that method opened. A successful response passes its
 * "data" string to the StreetCustomerServiceActivity, and a failure shows a short error hint.
 */
package com.ixvirio.mall.classes.street.detail;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.street.StreetCustomerServiceActivity;
import com.ixvirio.mall.job.StreetApplyJob;

import org.json.JSONObject;

class ApplyJobListener implements StreetApplyJob.ApplyListener {
    final RefundApplyController owner;

    ApplyJobListener(RefundApplyController owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(JSONObject response) {

        if (!owner.activity.isFinishing()) {
            owner.activity.dismissProgressDialog();
        }

        // optBoolean yields false when "success" is absent, so such a response only closes the
        // dialog. The cast requires the owner's activity to be a StreetCustomerServiceActivity.
        if (response.optBoolean("success")) {
            ((StreetCustomerServiceActivity) owner.activity).onApplySuccess(response.optString("data"));
        }
    }

    @Override
    public void onFailure() {
        if (!(owner.activity == null || owner.activity.isFinishing())) {
            owner.activity.dismissProgressDialog();
        }
        // The hint uses the album upload failure text and stays for 1500 milliseconds.
        HintDialog.createErrorHint(owner.activity, R.string.album_upload_fail, 1500L);
    }
}
