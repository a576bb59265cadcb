/*
 * Clear-button handler that empties the phone-number field in place by clearing its Editable
 * rather than setting new text.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ResetPhoneClearClickListener implements android.view.View.OnClickListener {

    final ResetPasswordByPhoneNumActivity activity;

    ResetPhoneClearClickListener(ResetPasswordByPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneInput.getText().clear();
    }
}
