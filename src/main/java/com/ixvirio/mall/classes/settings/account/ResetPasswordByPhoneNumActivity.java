package com.ixvirio.mall.classes.settings.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.SmsApi;
import com.ixvirio.mall.utils.StringValidator;

/**
 * First step of a password reset by phone: the number, which after a confirm gets an SMS code;
 * the reset screen then takes the code and the new password.
 */
public class ResetPasswordByPhoneNumActivity extends TopbarActivity {
    EditText phoneInput;
    String pendingPhoneNumber;

    @Override
    public int getLayoutId() {
        return R.layout.login_password_resetbyphone;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        phoneInput = (EditText) findViewById(R.id.phoneInput);
        phoneInput.setOnClickListener(new ResetPhoneFocusListener(this));
        findViewById(R.id.phoneClearButton).setOnClickListener(new ResetPhoneClearClickListener(this));
        findViewById(R.id.submitButton).setOnClickListener(new ResetPhoneSubmitClickListener(this));
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle(R.string.phone_reset_password_title);
    }

    /**
     * An 11-digit number is asked to be confirmed before the code is sent; anything else shows an
     * error hint.
     */
    static void submitPhoneNumber(ResetPasswordByPhoneNumActivity activity, String phone) {
        if (!StringValidator.isNumeric(phone) || phone.length() != 11) {
            HintDialog.createErrorHint(activity, R.string.setting_phone_input_not_num, 1500L);
            return;
        }
        AvatarDialog dialog = new AvatarDialog(activity, 1);
        dialog.setTitleText(R.string.setting_phone_confirm_to_get_code);
        dialog.setMessage(String.format(activity.getString(R.string.setting_phone_confirm_to_get_code_tips), phone));
        dialog.setLeftButton(R.string.cancel, new ResetDialogCancelClickListener(activity, dialog));
        dialog.setRightmostButton(R.string.ok, new ResetDialogConfirmClickListener(activity, dialog, phone));
        dialog.show();
    }

    final void sendResetCode(String phone) {
        // Type 3 is the code for a password reset.
        new SmsApi(new SendResetCodeCallback(this, this, phone)).sendVerifyCode(phone, 3);
    }

    final void onCodeSent() {
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        intent.putExtra("mode", "resetpassword");
        intent.putExtra("phone", pendingPhoneNumber);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
