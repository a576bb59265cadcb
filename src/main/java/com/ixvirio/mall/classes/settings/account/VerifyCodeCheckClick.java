/*
 * Click handler that validates the trimmed code before submitting it together with the activity's
 * phone.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.StringValidator;

class VerifyCodeCheckClick implements View.OnClickListener
{
    final SettingPhoneVerifyActivity activity;

    VerifyCodeCheckClick(final SettingPhoneVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final String trim = this.activity.codeInput.getText().toString().trim();
        // Text that trims to empty, such as only spaces, or that StringValidator.isNumeric rejects
        // shows a 1500 ms error hint and sends nothing.
        if (trim == null || trim.length() <= 0 || !StringValidator.isNumeric(trim)) {
            HintDialog.createErrorHint(this.activity, R.string.setting_phone_verify_error, 1500L);
        }
        else {
            this.activity.submitCode(trim, this.activity.phone);
        }
    }
}
