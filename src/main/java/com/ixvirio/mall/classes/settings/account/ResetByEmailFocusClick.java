/*
 * Click handler that turns on the cursor in the reset screen's email field when the view it is
 * attached to is tapped.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ResetByEmailFocusClick implements View.OnClickListener {
    final ResetByEmailActivity activity;

    ResetByEmailFocusClick(ResetByEmailActivity resetByEmailActivity) {
        this.activity = resetByEmailActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.emailInput.setCursorVisible(true);
    }
}
