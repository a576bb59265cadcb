package com.ixvirio.mall.classes.login;

import android.view.View;

import com.ixvirio.mall.R;

/**
 * Flips password visibility and swaps the eye icon to match.
 */
class TogglePasswordVisibilityListener implements View.OnClickListener {
    final LoginActivity activity;

    TogglePasswordVisibilityListener(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void onClick(View view) {
        activity.passwordVisible = !activity.passwordVisible;
        int i;
        if (activity.passwordVisible) {
            i = R.drawable.icon_eyeopen;
        } else {
            i = R.drawable.icon_eyeclose;
        }
        activity.togglePasswordButton.setImageResource(i);
        // 144: 可见密码, 129: 隐藏密码
        int j;
        if (activity.passwordVisible) {
            j = 144;
        } else {
            j = 129;
        }
        activity.passwordEdit.setInputType(j);

        // Puts the cursor after the last character once the input type changes. For example, with
        // 8 characters it goes to position 8.
        String s = activity.passwordEdit.getText().toString();
        if (s != null) {
            activity.passwordEdit.setSelection(s.length());
        }
    }
}
