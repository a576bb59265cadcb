/*
 * Removes one photo from the after-sale form when that photo's delete icon is tapped, then redraws
 * the form.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

/**
 * The delete icon on one photo slot of the after-sale form.
 */
class RefundImageDeleteListener implements View.OnClickListener {

    final StreetCustomerServiceActivity activity;
    /**
     * The slot index is fixed when the listener is made and used exactly as given on each tap.
     */
    final int position;

    RefundImageDeleteListener(StreetCustomerServiceActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Runs in this order: remove the image, then redraw the images, then recheck whether the
        // form may be submitted with the remaining photos.
        activity.presenter.removeImage(position);
        activity.presenter.refreshImages();
        activity.presenter.refreshSubmitState();
    }
}
