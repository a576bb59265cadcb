/*
 * Shows the login-by-SMS-code screen. onSendCodeClicked checks the phone number and asks for
 * confirmation before a code is requested through SmsApi, and the send button can run a 60-second
 * countdown that SendCodeRequestCallback resets on failure. submitCode checks the code and phone,
 * stores phoneNumber and sends both through LoginApi, and VerifyCodeRequestCallback then calls
 * handleLoginResponse and onLoginSuccess. Package-private fields are shared with the listener,
 * watcher and callback classes.
 */
package com.ixvirio.mall.classes.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.download.util.DownloadUtil;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.DataCleaner;
import com.ixvirio.mall.model.FunStatusManager;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.model.onekey.OnekeyManager;
import com.ixvirio.mall.net.LoginApi;
import com.ixvirio.mall.net.SmsApi;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.StringValidator;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;
import org.dorrotro.crypto.CryptoJNI;

public class VerifyLoginActivity extends TopbarActivity {

    Button sendCodeButton;
    private EditText codeEdit;
    EditText phoneEdit;
    /**
     * The last phone number that passed the check in onSendCodeClicked or submitCode;
     * VerifyCodeRequestCallback stores it as the account on login.
     */
    String phoneNumber;
    ImageButton clearPhoneButton;
    /**
     * At most one countdown Timer is kept: startCountdown and resetSendButton cancel the old one
     * before replacing or clearing it.
     */
    private Timer countdownTimer = null;
    /**
     * Seconds shown on the send button; startCountdown sets it back to 60 each time it runs.
     */
    int countdownSeconds = 60;
    Button loginButton;

    @Override
    public int getLayoutId() {
        return R.layout.verify_login_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initListeners();
    }

    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.phoneEdit);
        codeEdit = (EditText) findViewById(R.id.msgverifyEdit);
        sendCodeButton = (Button) findViewById(R.id.send_messge_Btn);
        loginButton = (Button) findViewById(R.id.buttonLogin);
        clearPhoneButton = (ImageButton) findViewById(R.id.emaildelBtn);
    }

    private void initListeners() {
        // The phone field starts without focus and with a hidden cursor; PhoneFieldClickListener
        // shows the cursor on the first tap.
        phoneEdit.clearFocus();
        phoneEdit.setCursorVisible(false);
        phoneEdit.setOnClickListener(new PhoneFieldClickListener(this));
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        codeEdit.addTextChangedListener(new CodeTextWatcher(this));
        sendCodeButton.setOnClickListener(new PhoneNumberClickListener(this));
        loginButton.setOnClickListener(new SubmitClickListener(this));
        clearPhoneButton.setOnClickListener(new ClearTextClickListener(this));
    }

    /**
     * The checks run in order: an empty code shows the 10072 error hint. Then a phone that is not
     * exactly 11 numeric characters shows the phone hint, so a 10-digit entry fails the length
     * check.
     */
    final void submitCode() {
        String message = codeEdit.getText().toString().trim();
        if (DownloadUtil.isEmpty(message)) {
            HintDialog.createErrorHint(this, R.string.error_code_10072, 1500L);
            return;
        }

        String phone = phoneEdit.getText().toString().trim();
        if (!StringValidator.isNumeric(phone) || phone.length() != 11) {
            HintDialog.createErrorHint(this, R.string.setting_phone_input_not_num, 1500L);
            return;
        }

        // phoneNumber must be set before verifyCode, which sends this field rather than a
        // parameter. VerifyCodeRequestCallback reads the same field again as the account.
        phoneNumber = phone;
        verifyCode(message);
    }

    @Override
    protected void onDestroy() {
        // The countdown stops with the screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Stops any countdown and returns the send button to its clickable look and prompt text;
     * SendCodeRequestCallback calls this when sending the code fails.
     */
    final void resetSendButton() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        sendCodeButton.setClickable(true);
        sendCodeButton.setBackgroundResource(R.drawable.snack_messge_check_btn_bg);
        sendCodeButton.setText(R.string.snack_messge_verify_hint);
        sendCodeButton.setTextColor(getResources().getColor(R.color.snack_red));
    }

    /**
     * Replaces any running timer so two countdowns never tick at once, shows "60s" straight away
     * and makes the button unclickable. CountdownTask is scheduled with no delay and then every
     * 1000 ms on the Timer's own thread.
     */
    final void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        countdownTimer = new Timer();
        countdownSeconds = 60;
        sendCodeButton.setText(String.format("%ds", countdownSeconds));
        sendCodeButton.setClickable(false);
        sendCodeButton.setTextColor(getResources().getColor(R.color.snack_home_title_text_hint_color));
        sendCodeButton.setBackgroundResource(R.drawable.snack_messge_timer_btn_bg);

        countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
    }

    /**
     * Same 11-character numeric check as submitCode. A valid number is stored in phoneNumber when
     * the dialog opens, before the user confirms, while the dialog itself receives the number
     * directly.
     */
    void onSendCodeClicked(String phone) {
        if (StringValidator.isNumeric(phone) && phone.length() == 11) {
            showConfirmDialog(phone);
            phoneNumber = phone;
        } else {
            HintDialog.createErrorHint(this, R.string.setting_phone_input_not_num, 1500L);
        }
    }

    private void showConfirmDialog(String phone) {
        AvatarDialog dialog = new AvatarDialog(this, 1);
        dialog.setTitleText(R.string.setting_phone_confirm_to_get_code);
        // The phone number is formatted into the message and also handed to the confirm button's
        // listener.
        dialog.setMessage(String.format(getString(R.string.setting_phone_confirm_to_get_code_tips), phone));
        dialog.setLeftButton(R.string.cancel, new DismissDialogListener(this, dialog));
        dialog.setRightmostButton(R.string.ok, new ConfirmDialogListener(this, dialog, phone));
        dialog.show();
    }

    final void sendCode(String phone) {
        // Each call builds a new SendCodeRequestCallback, so every request gets its own loading
        // hint.
        SmsApi api = new SmsApi(new SendCodeRequestCallback(this, this));
        api.sendCode(phone, 3);
    }

    private void verifyCode(String code) {
        LoginApi api = new LoginApi(new VerifyCodeRequestCallback(this, this));
        api.loginByCode(phoneNumber, code);
    }

    /**
     * RESULT_OK is set before finish. LoginActivity.onActivityResult receives it under request
     * code 129 and closes the login screen too. The slide-right transition is applied after
     * finish.
     */
    final void onLoginSuccess() {
        DensityUtil.hideSoftInput(this);

        sendBroadcast(new Intent("com.ixvirio.mall.onProfileUpdate"));
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    // 解密返回数据并保存登录用户信息，成功时返回 true
    boolean handleLoginResponse(JSONObject jsonObject, String account) {
        // Follows the same steps as LoginActivity.handleLoginResponse: the data is passed through
        // CryptoJNI.deCrypto and parsed, and a JSON error returns false.
        String dataString = jsonObject.optString("data");
        if (dataString != null) {
            JSONObject dataObject = null;
            try {
                dataObject = new JSONObject(CryptoJNI.deCrypto(dataString));
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }

            // Returns false with nothing stored when user_info is absent; otherwise the block
            // always reaches true.
            JSONObject userObject = dataObject.optJSONObject("user_info");
            if (userObject != null) {
                if (dataObject.has("im_history_ts")) {
                    UserPrefs.putInt("im_history_ts", dataObject.optInt("im_history_ts"));
                }
                AccountManager.getInstance().update(dataObject);
                // The stored account is the phone number passed in, so the password login screen
                // prefills it next time.
                AccountManager.getInstance().setAccount(account);
                AccountManager.getInstance().save();
                new UserManager(userObject).save();
                UserManager.refresh();
                ChatMessageManager.clear();
                ChatMessageManager.load();

                if (dataObject.has("onekey_status")) {
                    OnekeyManager.getInstance().syncFromJson(dataObject);
                }

                try {
                    // Cleaning runs before fun_status is read. A missing fun_status makes
                    // getJSONObject throw, but cleaning is already done and the login still
                    // succeeds.
                    DataCleaner.clean(this);

                    JSONObject funStatus = dataObject.getJSONObject("fun_status");
                    FunStatusManager.update(funStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                MobclickAgent.onEvent(this, "LoginSuccess");

                // The app-wide login hooks run last, after every store above has been written.
                Ixvirio.getInstance().onLogin();
                PreferenceStore.load();
                Ixvirio.getInstance().afterLogin();

                return true;
            }
        }

        return false;
    }
}
