/*
 * Changes the password of the signed-in account using the current one. The top bar's right button
 * is given ChangePasswordSubmitClickListener, and the confirm field's editor action gets
 * ChangePasswordEditorActionListener. submitChangePassword checks the three values in a fixed
 * order. If they pass, it hides the keyboard and sends AccountApi.changePassword with the old and
 * new passwords, and ChangePasswordCallback receives the answer.
 */
package com.ixvirio.mall.classes.settings.account;

import android.os.Bundle;
import android.widget.EditText;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.utils.DensityUtil;

/**
 * Change password: the current password, the new one and the new one again.
 */
public class SettingChangePasswordActivity extends TopbarActivity {
    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;

    @Override
    public int getLayoutId() {
        return R.layout.settings_changepassword;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        oldPasswordInput = (EditText) findViewById(R.id.oldPasswordInput);
        newPasswordInput = (EditText) findViewById(R.id.newPasswordInput);
        confirmPasswordInput = (EditText) findViewById(R.id.confirmPasswordInput);
        confirmPasswordInput.setOnEditorActionListener(new ChangePasswordEditorActionListener(this));
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle(R.string.changepassword_title);
        topBarView.setLeftButtonClickListener(new SettingBackClickListener(this));
        topBarView.setRightButtonClickListener(new ChangePasswordSubmitClickListener(this));
    }

    /**
     * Sends the change once the fields pass: a current password, a new one of 6 or more
     * characters, typed twice alike and unlike the current one. A failure shows its reason.
     */
    static void submitChangePassword(SettingChangePasswordActivity activity, String old, String password, String again) {
        // 0 means no error, which works because Android resource ids are never 0.
        int error = 0;
        // Checks run in this order and the first failure wins. Nothing is trimmed, so spaces
        // count: an old password of "  " passes. With old "abc123" and "abc123" typed twice, the
        // first three checks pass and hint4 is shown; a new password of "abc" stops at hint2
        // before the match is looked at.
        if (old.length() == 0) {
            error = R.string.changepassword_hint1;
        } else if (password.length() < 6) {
            error = R.string.changepassword_hint2;
        } else if (!password.equals(again)) {
            error = R.string.changepassword_hint3;
        } else if (password.equals(old)) {
            error = R.string.changepassword_hint4;
        }
        if (error != 0) {
            // The error dialog has only an OK button, and nothing is sent until the user submits
            // again.
            ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage(error);
            dialog.setOkButton(R.string.ok, new ChangePasswordDialogCancelClickListener(activity, dialog));
            dialog.show();
            return;
        }
        DensityUtil.hideKeyboard(activity);
        new AccountApi(new ChangePasswordCallback(activity, activity)).changePassword(old, password);
    }
}
