/*
 * Runs phone binding in one of two layouts, chosen by the "phone" extra. With no phone bound:
 * checkPhone validates the number and confirms it in a dialog, requestCode sends it through
 * SmsApi, and onCodeSent starts a one-second countdown on the shared handler; bindPhone then
 * passes the code and number to requestBind. With a phone bound, only the unbind button is wired,
 * and its confirmation dialog leads toward unbinding. Back, from the key or the top bar, goes
 * through goBack. finishWithResult sets the code the caller receives.
 */
package com.ixvirio.mall.classes.settings.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.net.SmsApi;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.StringValidator;

/**
 * Binds a phone: the number gets an SMS code (sent again after 60 s), which binds it (result 9).
 * Opened with a bound phone (extra "phone"), it shows that number and offers to unbind it
 * (result 16).
 */
public class SettingPhoneInputActivity extends TopbarActivity {
    EditText phoneInput;
    EditText codeInput;
    Button getCodeButton;
    View phoneClearButton;
    View codeClearButton;
    Button submitButton;
    /**
     * Decoded once in onCreate from the disabled-button drawable. It stays null in the bound
     * layout, which returns before this step.
     */
    Bitmap disabledBackground;
    /**
     * While this is null, goBack leaves without asking.
     */
    String requestedPhone;
    boolean phoneBound;
    /**
     * Seconds left before another code can be requested; onCodeSent resets it to 60 on each send.
     */
    int countdown = 60;
    final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.settings_account_phone_input;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String phone = getIntent().getStringExtra("phone");
        // A null extra and an empty one both count as no bound phone.
        phoneBound = phone != null && phone.length() > 0;
        if (phoneBound) {
            findViewById(R.id.inputLayout).setVisibility(View.GONE);
            findViewById(R.id.boundLayout).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.boundPhoneText)).setText(String.format(getString(R.string.setting_phone_binded), phone));
            findViewById(R.id.unbindButton).setOnClickListener(new UnbindClick());
            // Returns before the input views are looked up, so in this mode phoneInput, codeInput
            // and the buttons stay null. Code that touches them must run only in the input layout.
            return;
        }
        phoneInput = (EditText) findViewById(R.id.phoneInput);
        codeInput = (EditText) findViewById(R.id.codeInput);
        getCodeButton = (Button) findViewById(R.id.getCodeButton);
        phoneClearButton = findViewById(R.id.phoneClearButton);
        codeClearButton = findViewById(R.id.codeClearButton);
        submitButton = (Button) findViewById(R.id.submitButton);
        disabledBackground = BitmapFactory.decodeResource(getResources(), R.drawable.common_btn_disabled);

        phoneInput.addTextChangedListener(new PhoneCodeButtonWatcher(this));
        phoneInput.setOnEditorActionListener(new PhoneEditorActionListener(this));
        codeInput.addTextChangedListener(new PhoneSubmitButtonWatcher(this));
        getCodeButton.setOnClickListener(new PhoneInputSubmitClick(this));
        phoneClearButton.setOnClickListener(new ClearPhoneInputClick(this));
        codeClearButton.setOnClickListener(new ClearVerifyCodeClick(this));
        submitButton.setOnClickListener(new VerifyCodeSubmitClick(this));
        // Both fields start empty, so the watchers set the buttons' idle state.
        phoneInput.setText("");
        codeInput.setText("");
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle(R.string.setting_account_bind_phone);
        // The top bar's back button goes through PhoneInputBackClick, a listener of this package.
        topBarView.setLeftButtonClickListener(new PhoneInputBackClick(this));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed here and sent through goBack, so both ways out of the
        // screen get the same check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leaves at once unless a code was requested for a phone not yet bound; then it asks first.
     */
    final void goBack() {
        // The bound layout never asks before leaving, whatever requestedPhone holds.
        if (phoneBound || requestedPhone == null) {
            finishPage();
        } else {
            showGiveUpDialog();
        }
    }

    /**
     * An 11-digit number is asked to be confirmed before the code is sent; anything else shows an
     * error hint.
     */
    final void checkPhone(String phone) {
        // Both checks must pass. For example, a 10-digit number passes isNumeric but fails the
        // length check, and it gets the same hint as a non-numeric entry.
        if (!StringValidator.isNumeric(phone) || phone.length() != 11) {
            HintDialog.createErrorHint(this, R.string.setting_phone_input_not_num, 1500L);
            return;
        }
        AvatarDialog dialog = new AvatarDialog(this, 1);
        dialog.setTitleText(R.string.setting_phone_confirm_to_get_code);
        dialog.setMessage(String.format(getString(R.string.setting_phone_confirm_to_get_code_tips), phone));
        dialog.setLeftButton(R.string.cancel, new PhoneInputDialogDismissClick(this, dialog));
        // The checked number travels with the OK listener, so it stays tied to this confirmation
        // rather than to whatever the field holds later.
        dialog.setRightmostButton(R.string.ok, new ClearInputConfirmClick(this, dialog, phone));
        dialog.show();
    }

    final void requestCode(String phone) {
        // The callback is given the phone the SMS was requested for.
        new SmsApi(new PhoneCodeRequestCallback(this, this, phone)).sendSms(phone);
    }

    /**
     * The code button waits 60 s, ticking once a second, before it can send again.
     */
    final void onCodeSent() {
        HintDialog.showHint(this, R.string.setting_phone_send_success, 1500L);
        // Reset before it is shown, so a second send counts again from 60 rather than from where
        // the last countdown stopped.
        countdown = 60;
        getCodeButton.setClickable(false);
        // The count is followed by the localized seconds string, e.g. 60 followed by that string.
        // The button also stops taking clicks.
        getCodeButton.setText(countdown + getString(R.string.second));
        // The first tick runs one second later, on the handler that onDestroy clears.
        handler.postDelayed(new ResendCountdownTask(this), 1000L);
        codeInput.requestFocus();
    }

    final void bindPhone(String code, String phone) {
        // The code is passed first and the phone second, and PhoneBindCallback is also given the
        // phone.
        new NetRequest(new PhoneBindCallback(this, this, phone)).requestBind(code, phone);
    }

    final void unbindPhone() {
        // Makes the same AccountApi call as the phone overview screen, but the answer goes to
        // PhoneSubmitCallback.
        new AccountApi(new PhoneSubmitCallback(this, this)).unbindPhone();
    }

    final void showGiveUpDialog() {
        AvatarDialog dialog = new AvatarDialog(this, 1);
        dialog.setMessage(R.string.setting_phone_cancel_to_wait_code);
        // Each button's listener gets this dialog. The left button is labelled back and the
        // rightmost one carries the give-up-waiting text.
        dialog.setLeftButton(R.string.back, new PhoneRetryConfirmClick(this, dialog));
        dialog.setRightmostButton(R.string.setting_phone_cancel_to_wait_btn_text, new PhoneDialogCancelClick(this, dialog));
        dialog.show();
    }

    final void finishWithResult(int resultCode) {
        // The result is set before finishing so that the calling activity receives it.
        setResult(resultCode);
        finishPage();
    }

    final void finishPage() {
        // Within this class, every exit goes through here, both from goBack and from
        // finishWithResult.
        finishWithDefault();
    }

    // The unbind button asks before anything is sent.
    private class UnbindClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            AvatarDialog dialog = new AvatarDialog(SettingPhoneInputActivity.this, 1);
            dialog.setMessage(R.string.setting_phone_confirm_to_unbind);
            dialog.setLeftButton(R.string.cancel, new PhoneDialogDismissClick(SettingPhoneInputActivity.this, dialog));
            // Cancel gets PhoneDialogDismissClick and OK gets PhoneFetchConfirmClick. Both receive
            // this activity and the dialog.
            dialog.setRightmostButton(R.string.ok, new PhoneFetchConfirmClick(SettingPhoneInputActivity.this, dialog));
            dialog.show();
        }
    }
}
