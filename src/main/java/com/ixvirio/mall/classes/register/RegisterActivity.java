/*
 * Runs registration. onCreate wires the fields to listener classes that call back into this
 * activity's package-visible fields and methods. submitForm validates the input and opens a
 * confirm dialog, whose listeners lead to submitRegistration and RegisterApi. After that come
 * uploadAvatar and finishRegistration, which broadcasts a profile update and closes the screen.
 * avatarPath is the state they share: it decides which dialog appears and which file is uploaded.
 */
package com.ixvirio.mall.classes.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.ImageUploadApi;
import com.ixvirio.mall.net.RegisterApi;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.StringValidator;

/**
 * Registration with an avatar, a phone number and a password. Without an avatar the user is first
 * offered to pick one; a picked avatar is uploaded once the account exists.
 */
public class RegisterActivity extends TopbarActivity {

    /**
     * Root of the form; the listener added at the end of onCreate is called on each of its layout
     * passes.
     */
    View contentView;
    ScrollView scrollView;
    ImageView avatarView;
    EditText phoneEdit;
    EditText passwordEdit;
    /**
     * Null until an avatar is picked. submitForm chooses its dialog by it, and uploadAvatar sends
     * this file.
     */
    String avatarPath;
    HintDialog loadingHint;

    @Override
    public int getLayoutId() {
        return R.layout.register_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = findViewById(R.id.registerContent);
        scrollView = (ScrollView) findViewById(R.id.registerScrollView);
        avatarView = (ImageView) findViewById(R.id.registerAvatar);
        phoneEdit = (EditText) findViewById(R.id.phoneEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);

        // The cursors stay hidden until a field is tapped or the keyboard comes up.
        phoneEdit.setCursorVisible(false);
        passwordEdit.setCursorVisible(false);
        // Each listener takes this activity and works on its fields, so the views above must be
        // found before the listeners are set.
        phoneEdit.setOnClickListener(new PhoneFieldClickListener2(this));
        passwordEdit.setOnClickListener(new PasswordFieldClickListener(this));
        passwordEdit.setOnEditorActionListener(new RegisterEditorActionListener(this));
        avatarView.setOnClickListener(new AvatarPickClickListener(this));
        findViewById(R.id.buttonRegister).setOnClickListener(new RegisterClickListener(this));
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /**
     * Checks the phone (11 digits, spaces dropped) and the password, then asks for confirmation.
     */
    final void submitForm() {
        // For example, "123 4567 8901" becomes "12345678901"; trim then strips only other
        // whitespace, such as tabs, at the ends.
        String phone = phoneEdit.getText().toString().replace(" ", "").trim();
        String password = passwordEdit.getText().toString();
        // A numeric 10- or 12-digit entry still fails the length test. A failed check shows an
        // error hint for 1500 ms and stops before any dialog.
        if (!StringValidator.isNumeric(phone) || phone.length() != 11) {
            HintDialog.createErrorHint(this, R.string.setting_phone_input_not_num, 1500L);
            return;
        }
        // The password rules live in StringValidator, and its message is shown as it is.
        StringValidator.ValidationResult result = StringValidator.validatePassword(password);
        if (!result.valid) {
            HintDialog.createErrorHint(this, result.message, 1500L);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        // Here only the cancel button's listener gets the phone and password, so only that button
        // can register from this dialog; the OK button is labelled for setting an avatar.
        if (avatarPath == null) {
            dialog.setMessage(R.string.register_no_avatar_hint);
            dialog.setOkButton(R.string.register_setting_avatar, new ConfirmYesListener(this, dialog));
            dialog.setCancelButton(R.string.register_now, new ConfirmRegisterListener(this, dialog, phone, password));
        } else {
            // The checked phone, with its spaces removed, fills register_confirm's format
            // argument.
            dialog.setMessage(String.format(getString(R.string.register_confirm), phone));
            dialog.setOkButton(R.string.ok, new RegisterConfirmClickListener(this, dialog, phone, password));
            dialog.setCancelButton(R.string.cancel, new DialogCancelClickListener(this, dialog));
        }
        dialog.show();
    }

    /**
     * A second entry point into the same validation; it skips none of the checks.
     */
    final void register() {
        submitForm();
    }

    /**
     * A static bridge for the listener classes; it forwards to the instance method.
     */
    static void submitRegistration(RegisterActivity activity, String phone, String password) {
        activity.submitRegistration(phone, password);
    }

    /**
     * This screen has no code field, so the request goes without verify_code.
     */
    void submitRegistration(String phone, String password) {
        // The keyboard is hidden before the request goes out. The phone is also handed to
        // RegisterSuccessCallback for the steps after success.
        DensityUtil.hideSoftInput(this);
        new RegisterApi(new RegisterSuccessCallback(this, this, phone)).registerByPhone(phone, password, null);
    }

    /**
     * Puts the picked avatar into the new account's profile; RegisterUserInfoCallback then
     * finishes.
     */
    final void uploadAvatar() {
        // avatarPath is passed as it stands, so call this only after an avatar was picked.
        new ImageUploadApi(new RegisterUserInfoCallback(this, this)).uploadAvatar(avatarPath);
    }

    final void finishRegistration() {
        // Sent before the finish, so receivers of this action hear of the profile change even
        // after the screen closes.
        sendBroadcast(new Intent("com.ixvirio.mall.onProfileUpdate"));
        finishWithDefault();
    }
}
