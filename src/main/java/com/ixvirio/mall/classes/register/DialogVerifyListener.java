/*
 * OK button of the confirm-phone dialog. It dismisses the dialog, starts the 60-second countdown
 * on the send button and requests an SMS code for the confirmed phone.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class DialogVerifyListener
  implements View.OnClickListener
{
  final FastRegisterActivity activity;
  final AvatarDialog dialog;
  final String phone;

  DialogVerifyListener(FastRegisterActivity activity, AvatarDialog dialog, String phone)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.phone = phone;
  }

  @Override
  public void onClick(View v)
  {
    this.dialog.dismiss();
    // The countdown starts before the request, so the send button is made unclickable at once and
    // cannot be tapped again while the request runs.
    this.activity.startCountdown();
    this.activity.requestVerifyCode(this.phone);
  }
}
