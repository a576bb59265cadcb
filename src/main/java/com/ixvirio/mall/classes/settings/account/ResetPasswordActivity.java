/*
 * Sets a new password in one of two modes, chosen by the "mode" extra. In reset mode,
 * resetPassword checks the SMS code, then the two passwords, and sends phone, password and code
 * through RegisterApi.resetPasswordByPhone. In the other mode the code field is hidden, and
 * submitPassword runs the same password check and sends AccountApi.changePassword with no old
 * password. checkPassword is shared by both paths. showLoading, hideLoading and onResetFinished
 * let other classes of this package drive the progress dialog and close the page.
 */
package com.ixvirio.mall.classes.settings.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.RegisterApi;
import com.ixvirio.mall.utils.StringValidator;

/**
 * Sets a new password. With mode "resetpassword" (extra "phone") it resets it by the SMS code sent
 * to that phone; otherwise it sets the signed-in account's password without the old one.
 */
public class ResetPasswordActivity extends TopbarActivity {
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    String mode;
    private EditText codeInput;
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.login_password_resetpassword;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Both extras are read before super.onCreate, so isResetMode() is already settled while
        // the base class sets up the screen and top bar.
        mode = getIntent().getStringExtra("mode");
        phone = getIntent().getStringExtra("phone");
        super.onCreate(bundle);
        codeInput = (EditText) findViewById(R.id.codeInput);
        newPasswordInput = (EditText) findViewById(R.id.newPasswordInput);
        confirmPasswordInput = (EditText) findViewById(R.id.confirmPasswordInput);
        newPasswordInput.setOnClickListener(new ResetNewPasswordFocusListener(this));
        confirmPasswordInput.setOnClickListener(new ResetConfirmPasswordFocusListener(this));
        confirmPasswordInput.setOnEditorActionListener(new ResetPasswordEditorActionListener(this));
        View submitButton = findViewById(R.id.submitButton);
        if (isResetMode()) {
            submitButton.setOnClickListener(new ResetPasswordClick(this));
        } else {
            // Setting the password while signed in needs no code.
            codeInput.setVisibility(View.GONE);
            submitButton.setOnClickListener(new ResetPasswordSubmitClickListener(this));
        }
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle(isResetMode() ? R.string.phone_reset_password_title : R.string.setting_release_password);
    }

    private boolean isResetMode() {
        // Any other value, a missing extra (null) included, means the signed-in mode; with the
        // constant on the left, a null mode does not throw.
        return "resetpassword".equals(mode);
    }

    // A password of 6 or more characters typed twice alike; a failure shows its hint.
    private boolean checkPassword(String password, String again) {
        // The validator's rules and message are shown as they are. Validity is checked before the
        // match, so for "abc" and "abd" the user sees the validator's message, not the mismatch
        // hint.
        StringValidator.ValidationResult result = StringValidator.validatePassword(password);
        if (!result.valid) {
            HintDialog.createErrorHint(this, result.message, 1500L);
            return false;
        }
        if (!password.equals(again)) {
            HintDialog.createErrorHint(this, R.string.register_password_not_match_last, 1500L);
            return false;
        }
        return true;
    }

    final void resetPassword(String password, String again) {
        String code = codeInput.getText().toString().trim();
        // The code is checked first, so with a bad code and bad passwords only the code hint
        // shows.
        if (!StringValidator.isNumeric(code)) {
            HintDialog.createErrorHint(this, R.string.setting_phone_verify_error, 1500L);
        } else if (checkPassword(password, again)) {
            // phone is the extra read in onCreate, null if the caller passed none; it is not
            // checked here.
            new RegisterApi(new ResetPasswordCallback(this, this), false).resetPasswordByPhone(phone, password, code);
        }
    }

    static void submitPassword(ResetPasswordActivity activity, String password, String again) {
        if (activity.checkPassword(password, again)) {
            // Uses the same ChangePasswordCallback as the change-password screen.
            new AccountApi(new ChangePasswordCallback(activity, activity)).changePassword(null, password);
        }
    }

    /**
     * Exposes the base class's progress dialog to other classes of this package.
     */
    final void showLoading(String message, boolean cancelable) {
        showProgressDialog(message, cancelable);
    }

    final void hideLoading() {
        dismissProgressDialog();
    }

    final void onResetFinished() {
        finishWithDefault();
    }
}
