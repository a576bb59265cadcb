/*
 * Phone registration and password reset screen: the user enters a phone number, confirms it in a
 * dialog to get an SMS code, then submits the code and a password. The send button becomes a
 * 60-second countdown driven by a Timer whose CountdownTask and CountdownTick share
 * countdownSeconds with this activity; resetSendButton and onDestroy stop it. When the launching
 * intent sets reset_password, the phone field is filled from the stored account and locked, and
 * both the code request and the final submit switch to their reset variants. Server calls go
 * through SmsApi and RegisterApi with callback objects built with this activity.
 */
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
  /**
   * Phone account used by both submit requests; in the code here it is assigned only in reset
   * mode, from AccountManager.
   */
  String account;
  private Timer countdownTimer = null;
  /**
   * Seconds left on the send button. startCountdown sets it, and CountdownTick decrements it once
   * per second.
   */
  int countdownSeconds = 60;
  boolean passwordVisible;
  EditText msgVerifyEdit;
  ImageButton emailDelButton;
  ImageButton msgDelButton;
  EditText passwordEdit;
  ImageButton pwdDelButton;
  EditText phoneEdit;
  Button registerButton;
  /**
   * True when the screen was opened with the reset_password extra; it chooses the SMS request type
   * and which submit call runs.
   */
  private boolean resetPassword;
  Button sendMessageButton;
  ImageButton showPwdButton;

  /**
   * bindViews must run first, since every listener here is attached to a field it fills. The phone
   * field starts unfocused with its cursor hidden until PhoneFieldClickListener shows it on tap.
   */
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

  /**
   * Static wrapper that forwards to checkPhoneAndConfirm on the given activity.
   */
  static void confirmPhone(FastRegisterActivity activity, String phone)
  {
    activity.checkPhoneAndConfirm(phone);
  }

  void checkPhoneAndConfirm(String phone)
  {
    // Only an all-numeric string of exactly 11 characters passes. Ten digits, or eleven characters
    // with a letter, fail and show the error hint for 1500 ms instead of the dialog.
    if ((!StringValidator.isNumeric(phone)) || (phone.length() != 11))
    {
      HintDialog.createErrorHint(this, R.string.setting_phone_input_not_num, 1500L);
      return;
    }
    showConfirmDialog(phone);
  }

  /**
   * Broadcasts the profile-update action, returns RESULT_OK (-1) to the caller, then closes with
   * the slide-right animation. overridePendingTransition comes after finish so that it applies to
   * this exit.
   */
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
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    bindViews();
    bindListeners();
    // Reset mode: the phone comes from the stored account and cannot be edited, so its clear
    // button is hidden too.
    if ((intent != null) && (intent.getBooleanExtra("reset_password", false)))
    {
      this.resetPassword = true;
      this.registerButton.setText(R.string.snack_login_account_setting_resetpassword);
      TopBarView topBar = (TopBarView)findViewById(R.id.topbar);
      topBar.setTitle(R.string.snack_login_account_setting_resetpassword_title);
      topBar.setLeftButton(R.drawable.topbar_left_back_black, R.string.setting_title);
      this.account = AccountManager.getInstance().getAccount();
      this.phoneEdit.setText(this.account);
      this.phoneEdit.setEnabled(false);
      this.emailDelButton.setVisibility(View.GONE);
    }
  }

  /**
   * Checks run in order and stop at the first failure: password rules first, then the verify code,
   * then the call chosen by mode. The code is trimmed but the password is not, so spaces count as
   * part of the password.
   */
  final void onRegisterClick()
  {
    String password = this.passwordEdit.getText().toString();
    String verifyCode = this.msgVerifyEdit.getText().toString().trim();
    StringValidator.ValidationResult validation = StringValidator.validatePassword(password);
    if (!validation.valid)
      showToast(validation.message);
    else if (DownloadUtil.isInvalidCode(verifyCode))
      showToast(getString(R.string.snack_register_verify_not_match));
    else if (this.resetPassword)
      resetPasswordRequest(password, verifyCode);
    else
      registerAccount(password, verifyCode);
  }

  /**
   * Passes type 3 to sendVerifyCode in reset mode and 1 otherwise; both cases use the same request
   * callback.
   */
  final void requestVerifyCode(String phone)
  {
    SmsApi smsApi = new SmsApi(new FastRegisterRequest(this, this, phone));
    if (this.resetPassword)
    {
      smsApi.sendVerifyCode(phone, 3);
      return;
    }
    smsApi.sendVerifyCode(phone, 1);
  }

  private void showConfirmDialog(String phone)
  {
    AvatarDialog dialog = new AvatarDialog(this, 1);
    dialog.setTitleText(R.string.setting_phone_confirm_to_get_code);
    dialog.setMessage(String.format(getString(R.string.setting_phone_confirm_to_get_code_tips), new Object[] { phone }));
    dialog.setLeftButton(R.string.cancel, new DialogCancelListener(this, dialog));
    dialog.setRightmostButton(R.string.ok, new DialogVerifyListener(this, dialog, phone));
    dialog.show();
  }

  private void showToast(String message)
  {
    HintDialog.createErrorHint(this, message, 1500L);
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

  /**
   * Ends the countdown. It cancels and drops the timer so startCountdown can create a new one,
   * then restores the send button's clickability, background, hint text and red color.
   */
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

  private void registerAccount(String password, String verifyCode)
  {
    new RegisterApi(new FastRegisterResponse(this, this)).registerByPhone(this.account, password, verifyCode);
  }

  private void resetPasswordRequest(String password, String verifyCode)
  {
    new RegisterApi(new ResetPasswordCallback(this, this), false).resetPasswordByPhone(this.account, password, verifyCode);
  }

  /**
   * Any running timer is cancelled first; two timers would each decrement countdownSeconds and
   * halve the wait. The button shows "60s" at once. With 0 delay and a 1000 ms period, the first
   * tick immediately shows "59s", and the 61st tick, about 60 seconds later, resets the button.
   */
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
