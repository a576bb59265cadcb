/*
 * Click handler that turns the text cursor back on in the phone-number field of the phone reset
 * screen when it is tapped.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

class ResetPhoneFocusListener implements android.view.View.OnClickListener {

    final ResetPasswordByPhoneNumActivity activity;

    ResetPhoneFocusListener(ResetPasswordByPhoneNumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.phoneInput.setCursorVisible(true);
    }
}
