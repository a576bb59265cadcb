/*
 * Shows the password login screen and takes a login from the typed input to a stored session.
 * Field listeners and buttons call back into the package-private methods here. attemptLogin
 * validates the input and calls login, which sends the request through LoginApi with a
 * LoginRequestCallback. That callback passes the reply to handleLoginResponse and, when it returns
 * true, calls onLoginSuccess. The view fields and passwordErrorCount are shared with those
 * listener and callback classes, and an OK result from the fast-register or verify-code screen,
 * both started with request code 129, closes this screen as well.
 */
package com.ixvirio.mall.classes.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.register.FastRegisterActivity;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.DataCleaner;
import com.ixvirio.mall.model.FunStatusManager;
import com.ixvirio.mall.model.PreferenceStore;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.model.onekey.OnekeyManager;
import com.ixvirio.mall.net.LoginApi;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.StringValidator;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;
import org.dorrotro.crypto.CryptoJNI;

public class LoginActivity extends TopbarActivity {
    Button loginButton;
    EditText emailEdit;
    EditText passwordEdit;
    ImageButton clearEmailButton;
    ImageButton togglePasswordButton;
    ImageButton clearPasswordButton;
    private ImageButton fastRegisterButton;

    /**
     * Whether the password shows as plain text; TogglePasswordVisibilityListener flips it and
     * picks the icon and input type from it.
     */
    boolean passwordVisible;
    private int loginAttemptCount = 0;
    /**
     * Counts password-error replies (error code 10006) seen by LoginRequestCallback. The third one
     * shows the password error dialog, and either of that dialog's buttons sets the count back to
     * 0.
     */
    int passwordErrorCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showAuthDialog = false;
        initViews();
        initIconButtons();
        exitAnimType = 1;

        // AccountManager.getInstance() is null-checked here. A stored account, which
        // handleLoginResponse sets and saves after each successful login, is prefilled into the
        // email field.
        AccountManager accountManager = AccountManager.getInstance();
        String email = "";
        if (accountManager != null) {
            email = accountManager.getAccount();
        }
        // The prefill comes after both init methods because setText fires EmailTextWatcher, which
        // shows clearEmailButton, and that button is only looked up in initIconButtons.
        if (email != null && !"".equals(email)) {
            emailEdit.setText(email);
        }
    }

    private void initIconButtons() {
        clearEmailButton = (ImageButton) findViewById(R.id.emaildelBtn);
        clearEmailButton.setOnClickListener(new ClearEmailClickListener(this));

        togglePasswordButton = (ImageButton) findViewById(R.id.showPwdBtn);
        togglePasswordButton.setOnClickListener(new TogglePasswordVisibilityListener(this));

        clearPasswordButton = (ImageButton) findViewById(R.id.pwddelBtn);
        clearPasswordButton.setOnClickListener(new ClearPasswordClickListener(this));
    }

    public void initViews() {
        // One listener serves both fields; it tells them apart by comparing the view it receives
        // with emailEdit.
        LoginEditorActionListener editorActionListener = new LoginEditorActionListener(this);

        emailEdit = (EditText) findViewById(R.id.emailEdit);
        emailEdit.setOnEditorActionListener(editorActionListener);

        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        passwordEdit.setOnEditorActionListener(editorActionListener);

        emailEdit.addTextChangedListener(new EmailTextWatcher(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));

        TextView forgetTextView = (TextView) findViewById(R.id.forgetTextView);
        forgetTextView.setOnClickListener(new ForgotPasswordClickListener(this));
        forgetTextView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

        loginButton = (Button) findViewById(R.id.buttonLogin);
        loginButton.setOnClickListener(new LoginButtonClickListener(this));

        fastRegisterButton = (ImageButton) findViewById(R.id.button_fast_register);
        fastRegisterButton.setOnClickListener(new FastRegisterClickListener(this));
    }

    /**
     * Request code 129 matches the check in onActivityResult, so an OK result from registration
     * finishes this screen too.
     */
    final void openFastRegister() {
        Intent intent = new Intent(this, FastRegisterActivity.class);
        startActivityForResult(intent, 129);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The email is trimmed, but the password is taken exactly as typed. Each validation failure
     * shows a ConfirmDialog with the validator's message and returns before the button is touched.
     */
    final void attemptLogin() {
        String emailAddress = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();

        StringValidator.ValidationResult emailValidationResult = StringValidator.checkAccount(emailAddress);
        if (!emailValidationResult.valid) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage(emailValidationResult.message);
            dialog.setOkButton(R.string.ok, new LoginErrorOkListener(this, dialog));
            dialog.show();
            return;
        }

        StringValidator.ValidationResult passwordValidationResult = StringValidator.checkPassword(password);
        if (!passwordValidationResult.valid) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage(passwordValidationResult.message);
            dialog.setOkButton(R.string.ok, new LoginErrorDismissListener(this, dialog));
            dialog.show();
            return;
        }

        // The button stays disabled while the request is in flight, so repeated taps cannot send
        // more logins. LoginRequestCallback re-enables it on each failure path, and success
        // finishes the screen.
        loginButton.setEnabled(false);
        login(emailAddress, password);
    }

    /**
     * Uses the same request code 129, so a successful code login, for which VerifyLoginActivity
     * sets RESULT_OK, also closes this screen.
     */
    final void openVerifyLogin() {
        Intent intent = new Intent(LoginActivity.this, VerifyLoginActivity.class);
        startActivityForResult(intent, 129);
    }

    // 解密返回数据并保存登录用户信息，成功时返回 true
    boolean handleLoginResponse(JSONObject jsonObject, String account) {
        // The data field holds the payload passed through CryptoJNI.deCrypto and then parsed. A
        // JSON parse error returns false with nothing stored.
        String dataString = jsonObject.optString("data");
        if (dataString != null) {
            JSONObject dataObject = null;
            try {
                dataObject = new JSONObject(CryptoJNI.deCrypto(dataString));
            } catch (JSONException e) {
                e.printStackTrace();
                return false;
            }

            // Without a user_info object the method returns false and nothing is saved; with one,
            // the steps below run in order and always end in true.
            JSONObject userObject = dataObject.optJSONObject("user_info");
            if (userObject != null) {
                if (dataObject.has("im_history_ts")) {
                    UserPrefs.putInt("im_history_ts", dataObject.optInt("im_history_ts"));
                }
                // Account data is updated, tagged with the account string the user typed, and
                // saved before the user record, so that account is what onCreate prefills next
                // time.
                AccountManager.getInstance().update(dataObject);
                AccountManager.getInstance().setAccount(account);

                AccountManager.getInstance().save();
                LogUtil.error("  user = " + userObject.toString());
                new UserManager(userObject).save();

                UserManager.refresh();
                // Chat messages are cleared before being loaded again, so the new session starts
                // from its own data.
                ChatMessageManager.clear();
                ChatMessageManager.load();
                if (dataObject.has("onekey_status")) {
                    OnekeyManager.getInstance().syncFromJson(dataObject);
                }

                try {
                    // DataCleaner.clean runs before fun_status is read, so it still runs when that
                    // key is missing. getJSONObject throws on a missing key, and the catch lets
                    // the login succeed without a FunStatusManager update.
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

    public void login(String account, String password) {
        // 关闭软键盘
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(emailEdit
                .getWindowToken(), 0);
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(passwordEdit
                .getWindowToken(), 0);

        // The callback keeps the account so handleLoginResponse can store it. The progress dialog
        // that its onPrepare shows is dismissed on each outcome.
        LoginApi api = new LoginApi(new LoginRequestCallback(this, this, account));
        api.login(account, password);
        loginAttemptCount++;
    }

    /**
     * RESULT_OK is set before finishing so the screen that started this one sees the login, and
     * the profile-update broadcast lets other receivers refresh.
     */
    final void onLoginSuccess() {
        DensityUtil.hideSoftInput(this);
        setResult(RESULT_OK);
        sendBroadcast(new Intent("com.ixvirio.mall.onProfileUpdate"));
        finishWithDefault();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Retry resets passwordErrorCount and opens the verify-code login; cancel resets the count and
     * only closes the dialog.
     */
    final void showPasswordErrorDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(R.string.error_code_10006);
        dialog.setMessage(R.string.login_password_error_tips);
        dialog.setOkButton(R.string.ok, new PasswordErrorRetryListener(this, dialog));
        dialog.setCancelButton(R.string.cancel, new PasswordErrorCancelListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results act: request code 129 (fast register and verify login) ends with
        // finishWithDefault, and any other code ends with plain finish. Cancelled results leave
        // the screen open.
        if (resultCode == RESULT_OK) {
            if (129 == requestCode) {
                finishWithDefault();
            } else {
                finish();
            }
        }
    }
}
