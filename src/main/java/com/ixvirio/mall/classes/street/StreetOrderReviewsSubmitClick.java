/*
 * Submit button on the reviews screen. The activity validates the votes and returns error text: a
 * null or empty error submits the reviews, and any other text is shown as a hint with a 1500
 * duration.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.HintDialog;

class StreetOrderReviewsSubmitClick implements View.OnClickListener {

    final StreetOrderReviewsActivity activity;

    StreetOrderReviewsSubmitClick(StreetOrderReviewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String error = activity.validateVotes();
        if (null == error || 0 == error.length()) {
            activity.submitReviews();
        } else {
            HintDialog.createTextHint(activity, error, 1500L);
        }
    }
}
