/*
 * When the forgot-password text is tapped, hides the soft keyboard first and then opens
 * LoginActivity's verify-code login screen.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

import com.ixvirio.mall.utils.DensityUtil;

class ForgotPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ForgotPasswordClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        DensityUtil.hideSoftInput(activity);
        activity.openVerifyLogin();
    }
}
