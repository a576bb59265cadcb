/*
 * Empties the fast-registration phone field on click by writing an empty string into the
 * activity's shared phone edit text.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

class ClearPhoneClickListener implements View.OnClickListener {

    final FastRegisterActivity activity;

    ClearPhoneClickListener(FastRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneEdit.setText("");
    }

}
