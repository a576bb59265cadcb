/*
 * Toggles whether LoginActivity's password field shows its text. It flips passwordVisible, sets
 * the eye icon and the input type from the new value, and then moves the cursor to the end of the
 * text.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

import com.ixvirio.mall.R;

class TogglePasswordVisibilityListener implements View.OnClickListener {
    final LoginActivity activity;

    TogglePasswordVisibilityListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        activity.passwordVisible = !activity.passwordVisible;
        int iconRes;
        if (activity.passwordVisible) {
            iconRes = R.drawable.icon_eyeopen;
        } else {
            iconRes = R.drawable.icon_eyeclose;
        }
        activity.togglePasswordButton.setImageResource(iconRes);
        // 144: 可见密码, 129: 隐藏密码
        int inputType;
        if (activity.passwordVisible) {
            inputType = 144;
        } else {
            inputType = 129;
        }
        activity.passwordEdit.setInputType(inputType);

        // The cursor goes back to the end of the password after the input type change, so further
        // typing continues after the existing text.
        String password = activity.passwordEdit.getText().toString();
        if (password != null) {
            activity.passwordEdit.setSelection(password.length());
        }
    }
}
