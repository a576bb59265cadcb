/*
 * Empties the fast-registration password field on click by writing an empty string into the
 * activity's shared password edit text.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

class ClearPasswordClickListener implements View.OnClickListener {

    final FastRegisterActivity activity;

    ClearPasswordClickListener(FastRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordEdit.setText("");
    }

}
