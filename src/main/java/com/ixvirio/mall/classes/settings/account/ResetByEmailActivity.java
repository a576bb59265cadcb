/*
 * Asks the server to mail a password reset link. The typed address is trimmed and checked against
 * Android's e-mail pattern, and only a match goes to AccountApi.sendResetMail, with
 * ResetEmailSendCallback getting the answer along with the address. The input and the submit
 * button get listeners built with this activity. showResultDialog and finishPage are the hooks
 * other classes use to show the outcome and leave.
 */
package com.ixvirio.mall.classes.settings.account;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.DensityUtil;

/**
 * Password reset by e-mail: the server mails a reset link to the address given.
 */
public class ResetByEmailActivity extends TopbarActivity {
    EditText emailInput;

    @Override
    public int getLayoutId() {
        return R.layout.login_password_resetbyemail;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        emailInput = (EditText) findViewById(R.id.emailInput);
        emailInput.setOnClickListener(new ResetByEmailFocusClick(this));
        emailInput.setOnEditorActionListener(new ResetEmailEditorActionListener(this));
        findViewById(R.id.submitButton).setOnClickListener(new ResetEmailSubmitClick(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted with a 300 ms delay rather than run at once, and again on every resume, not only
        // the first.
        emailInput.postDelayed(new ResetByEmailFocusTask(this), 300L);
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle(R.string.login_password_email_find);
    }

    final void sendResetEmail() {
        String email = emailInput.getText().toString().trim();
        // An empty or blank entry trims to "" and fails this match, so no request is sent for it.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            HintDialog.createErrorHint(this, R.string.register_enter_correct_email, 1500L);
            return;
        }
        // The keyboard is hidden only on the path that sends.
        DensityUtil.hideKeyboard(this);
        new AccountApi(new ResetEmailSendCallback(this, this, email)).sendResetMail(email);
    }

    /**
     * With finishOnOk the OK button also leaves the page; otherwise it only closes the dialog.
     */
    final void showResultDialog(String message, boolean finishOnOk) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(message);
        // Only the finishing variant is made non-cancelable, so the back key cannot close it; the
        // user has to press OK, whose listener leads out of the page.
        if (finishOnOk) {
            dialog.setOkButton(R.string.ok, new ResetEmailDialogConfirmClick(this, dialog));
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    final void finishPage() {
        finishWithDefault();
    }
}
