/*
 * Touch listener that hides the region picker on the add-or-edit screen whenever the view is
 * touched.
 */
package com.ixvirio.mall.classes.street;

import android.view.MotionEvent;
import android.view.View;

class EditTextTouchListener implements View.OnTouchListener {
    final StreetAddOrEditAddressActivity activity;

    EditTextTouchListener(StreetAddOrEditAddressActivity streetAddOrEditAddressActivity) {
        this.activity = streetAddOrEditAddressActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.hidePicker();
        // Returning false leaves the touch unconsumed, so the view still handles it, for example
        // to take focus.
        return false;
    }
}
