/*
 * Click handler that calls the activity's sendResetEmail, the same call the done key makes through
 * ResetEmailEditorActionListener.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ResetEmailSubmitClick implements View.OnClickListener {
    final ResetByEmailActivity activity;

    ResetEmailSubmitClick(ResetByEmailActivity resetByEmailActivity) {
        this.activity = resetByEmailActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.sendResetEmail();
    }
}
