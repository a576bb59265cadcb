/*
 * Screen where the user enters the SMS code sent to the phone passed in the intent. It reads the
 * extras, builds the views and wires the resend and submit buttons to listener classes. Those
 * listeners call back through the static requestCode and submitCode bridges. A request goes out
 * through SmsApi with VerifyCodeCallback, and a submit goes through NetRequest.requestBind with
 * PhoneRebindCallback. The back key opens a dialog asking whether to keep waiting.
 */
package com.ixvirio.mall.classes.settings.account;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.net.SmsApi;

/**
 * 验证绑定手机界面
 */
public class SettingPhoneVerifyActivity extends TopbarActivity {
    /**
     * Evaluated once, when the class is initialised, so it keeps the uid current at that moment.
     * getCacheKey instead builds the key from the uid at each call.
     */
    public static final String BIND_INFO_KEY = "bind_info" + UserManager.getInstance().getUid();
    String phone;
    private Button resendButton;
    private Button submitButton;
    EditText codeInput;
    /**
     * Taken from the "from" extra, with 0 when the extra is absent.
     */
    private int from;
    private TextView tipsView;

    /**
     * 供监听器调用：提交验证码
     */
    static void submitCode(SettingPhoneVerifyActivity activity, String code, String number) {
        // Static bridge for the listener classes that only forwards to the instance method.
        activity.submitCode(code, number);
    }

    /**
     * 供监听器调用：请求验证码
     */
    static void requestCode(SettingPhoneVerifyActivity activity, String number) {
        activity.requestCode(number);
    }

    @Override
    public int getLayoutId() {
        return R.layout.settings_account_phone_verify;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Read before super.onCreate runs, so phone is already set during the base class's setup.
        phone = getIntent().getStringExtra("phone");
        from = getIntent().getIntExtra("from", 0);
        super.onCreate(bundle);
        this.exitAnimType = 2;
        initViews();
        initListeners();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        tipsView = (TextView) findViewById(R.id.textView);
        // The tips resource is a format pattern, filled here with the phone number from the
        // intent.
        tipsView.setText(String.format(getString(R.string.setting_phone_binding_tips), new Object[]{phone}));
        codeInput = (EditText) findViewById(R.id.inputEdit);
        resendButton = (Button) findViewById(R.id.reget_verify_code);
        submitButton = (Button) findViewById(R.id.submit_verify_code);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        resendButton.setOnClickListener(new VerifyPhoneRefreshClick(this));
        submitButton.setOnClickListener(new VerifyCodeCheckClick(this));
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        topBarView.setTitle(R.string.setting_phone_code_title);
        topBarView.setLeftButtonClickListener(new VerifyPhoneFinishClick(this));
    }

    /**
     * 提示用户是否继续等待验证码
     */
    final void showCancelWaitDialog() {
        AvatarDialog dialog = new AvatarDialog(this, 1);
        dialog.setMessage(R.string.setting_phone_cancel_to_wait_code);
        // Each button listener receives the dialog so it can close it. The left button is labelled
        // back and the rightmost one carries the stop-waiting text.
        dialog.setLeftButton(R.string.back, new VerifyPhoneRetryConfirmClick(this, dialog));
        dialog.setRightmostButton(R.string.setting_phone_cancel_to_wait_btn_text, new VerifyPhoneDialogCancelClick(this, dialog));
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Back opens the cancel dialog and never reaches super.onKeyDown, so it does not close
        // the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showCancelWaitDialog();
            flag = false;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * 请求验证码
     *
     * @param number 手机号码
     */
    void requestCode(String number) {
        // Each call sends a new SMS request. VerifyCodeCallback gets this activity both as the
        // screen and as its context.
        new SmsApi(new VerifyCodeCallback(this, this)).sendSms(number);
    }

    /**
     * 提交验证码
     *
     * @param code 验证码
     * @param number 手机号码
     */
    void submitCode(String code, String number) {
        // The code is sent as typed, so leading zeros are kept.
        new NetRequest(new PhoneRebindCallback(this, this, number)).requestBind(code, number);
    }

    /**
     * Recomputed on each call, so it follows whichever uid is current.
     */
    public static String getCacheKey() {
        return "bind_info" + UserManager.getInstance().getUid();
    }

}
