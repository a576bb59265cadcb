package com.ixvirio.mall.classes.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.AvatarDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.download.util.DownloadUtil;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.net.RegisterApi;
import com.ixvirio.mall.net.SmsApi;
import com.ixvirio.mall.utils.StringValidator;
import com.ixvirio.mall.widget.TopBarView;

import java.util.Timer;

public class FastRegisterActivity extends TopbarActivity
{
  String account;
  private Timer countdownTimer = null;
  int countdownSeconds = 60;
  boolean passwordVisible;
  EditText msgVerifyEdit;
  ImageButton emailDelButton;
  ImageButton msgDelButton;
  EditText passwordEdit;
  ImageButton pwdDelButton;
  EditText phoneEdit;
  Button registerButton;
  private boolean resetPassword;
  Button sendMessageButton;
  ImageButton showPwdButton;

  private void bindListeners()
  {
    this.phoneEdit.clearFocus();
    this.phoneEdit.setCursorVisible(false);
    this.phoneEdit.setOnClickListener(new PhoneFieldClickListener(this));
    this.phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
    this.msgVerifyEdit.addTextChangedListener(new MsgVerifyTextWatcher(this));
    this.passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
    this.sendMessageButton.setOnClickListener(new PhoneSubmitClickListener(this));
    this.registerButton.setOnClickListener(new NextStepClickListener(this));
    this.showPwdButton.setOnClickListener(new PasswordVisibilityClickListener(this));
    this.emailDelButton.setOnClickListener(new ClearPhoneClickListener(this));
    this.pwdDelButton.setOnClickListener(new ClearPasswordClickListener(this));
    this.msgDelButton.setOnClickListener(new ClearTextListener(this));
  }

  private void bindViews()
  {
    this.phoneEdit = ((EditText)findViewById(R.id.phoneEdit));
    this.msgVerifyEdit = ((EditText)findViewById(R.id.msgverifyEdit));
    this.passwordEdit = ((EditText)findViewById(R.id.passwordEdit));
    this.sendMessageButton = ((Button)findViewById(R.id.send_messge_Btn));
    this.registerButton = ((Button)findViewById(R.id.buttonRegister));
    this.showPwdButton = ((ImageButton)findViewById(R.id.showPwdBtn));
    this.emailDelButton = ((ImageButton)findViewById(R.id.emaildelBtn));
    this.msgDelButton = ((ImageButton)findViewById(R.id.msgDelBtn));
    this.pwdDelButton = ((ImageButton)findViewById(R.id.pwddelBtn));
  }

  static void confirmPhone(FastRegisterActivity paramFastRegisterActivity, String paramString)
  {
    paramFastRegisterActivity.checkPhoneAndConfirm(paramString);
  }

  void checkPhoneAndConfirm(String paramString)
  {
    if ((!StringValidator.isNumeric(paramString)) || (paramString.length() != 11))
    {
      HintDialog.createErrorHint(this, R.string.setting_phone_input_not_num, 1500L);
      return;
    }
    showConfirmDialog(paramString);
  }

  final void finishWithResult()
  {
    sendBroadcast(new Intent("com.ixvirio.mall.onProfileUpdate"));
    setResult(-1);
    finish();
    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.fast_register_activity;
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    Intent localIntent = getIntent();
    bindViews();
    bindListeners();
    if ((localIntent != null) && (localIntent.getBooleanExtra("reset_password", false)))
    {
      this.resetPassword = true;
      this.registerButton.setText(R.string.snack_login_account_setting_resetpassword);
      TopBarView localTopBarView = (TopBarView)findViewById(R.id.topbar);
      localTopBarView.setTitle(R.string.snack_login_account_setting_resetpassword_title);
      localTopBarView.setLeftButton(R.drawable.topbar_left_back_black, R.string.setting_title);
      this.account = AccountManager.getInstance().getAccount();
      this.phoneEdit.setText(this.account);
      this.phoneEdit.setEnabled(false);
      this.emailDelButton.setVisibility(View.GONE);
    }
  }

  final void onRegisterClick()
  {
    String str1 = this.passwordEdit.getText().toString();
    String str2 = this.msgVerifyEdit.getText().toString().trim();
    StringValidator.ValidationResult localValidationResult = StringValidator.validatePassword(str1);
    if (!localValidationResult.valid)
      showToast(localValidationResult.message);
    else if (DownloadUtil.isInvalidCode(str2))
      showToast(getString(R.string.snack_register_verify_not_match));
    else if (this.resetPassword)
      resetPasswordRequest(str1, str2);
    else
      registerAccount(str1, str2);
  }

  final void requestVerifyCode(String paramString)
  {
    SmsApi localSmsApi = new SmsApi(new FastRegisterRequest(this, this, paramString));
    if (this.resetPassword)
    {
      localSmsApi.sendVerifyCode(paramString, 3);
      return;
    }
    localSmsApi.sendVerifyCode(paramString, 1);
  }

  private void showConfirmDialog(String paramString)
  {
    AvatarDialog localAvatarDialog = new AvatarDialog(this, 1);
    localAvatarDialog.setTitleText(R.string.setting_phone_confirm_to_get_code);
    localAvatarDialog.setMessage(String.format(getString(R.string.setting_phone_confirm_to_get_code_tips), new Object[] { paramString }));
    localAvatarDialog.setLeftButton(R.string.cancel, new DialogCancelListener(this, localAvatarDialog));
    localAvatarDialog.setRightmostButton(R.string.ok, new DialogVerifyListener(this, localAvatarDialog, paramString));
    localAvatarDialog.show();
  }

  private void showToast(String paramString)
  {
    HintDialog.createErrorHint(this, paramString, 1500L);
  }

  @Override
  protected void onDestroy()
  {
    // The countdown stops with the screen.
    if (this.countdownTimer != null) {
      this.countdownTimer.cancel();
    }
    super.onDestroy();
  }

  final void resetSendButton()
  {
    if (this.countdownTimer != null)
    {
      this.countdownTimer.cancel();
      this.countdownTimer = null;
    }
    this.sendMessageButton.setClickable(true);
    this.sendMessageButton.setBackgroundResource(R.drawable.snack_messge_check_btn_bg);
    this.sendMessageButton.setText(R.string.snack_messge_verify_hint);
    this.sendMessageButton.setTextColor(getResources().getColor(R.color.snack_red));
  }

  private void registerAccount(String paramString1, String paramString2)
  {
    new RegisterApi(new FastRegisterResponse(this, this)).registerByPhone(this.account, paramString1, paramString2);
  }

  private void resetPasswordRequest(String paramString1, String paramString2)
  {
    new RegisterApi(new ResetPasswordCallback(this, this), false).resetPasswordByPhone(this.account, paramString1, paramString2);
  }

  final void startCountdown()
  {
    if (this.countdownTimer != null)
    {
      this.countdownTimer.cancel();
      this.countdownTimer = null;
    }
    this.countdownTimer = new Timer();
    this.countdownSeconds = 60;
    this.sendMessageButton.setText(String.format("%ds", new Object[] { Integer.valueOf(this.countdownSeconds) }));
    this.sendMessageButton.setTextColor(getResources().getColor(R.color.snack_login_hint_color));
    this.sendMessageButton.setClickable(false);
    this.sendMessageButton.setBackgroundResource(R.drawable.snack_messge_timer_btn_bg);
    this.countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
  }
}
