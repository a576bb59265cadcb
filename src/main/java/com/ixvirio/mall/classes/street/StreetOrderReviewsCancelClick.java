/*
 * Cancel button of the confirmation dialog on the reviews screen; it only dismisses the dialog and
 * leaves the reviews activity open.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class StreetOrderReviewsCancelClick implements View.OnClickListener {

    final StreetOrderReviewsActivity activity;
    final AvatarDialog dialog;

    StreetOrderReviewsCancelClick(StreetOrderReviewsActivity activity, AvatarDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
