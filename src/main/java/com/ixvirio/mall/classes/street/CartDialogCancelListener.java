/*
 * Closes the cart activity's delete dialog on click and does nothing else, so the activity's
 * pending cart item is left as it was.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class CartDialogCancelListener implements View.OnClickListener {

    final StreetCartActivity activity;

    CartDialogCancelListener(StreetCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteDialog.dismiss();

    }

}
