/*
 * Toggles the fast-registration password between shown and hidden on each tap, flipping the
 * activity's passwordVisible flag and then choosing the eye icon and the field's input type from
 * the new value.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

import com.ixvirio.mall.R;

class PasswordVisibilityClickListener implements View.OnClickListener {

    final FastRegisterActivity activity;

    PasswordVisibilityClickListener(FastRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.passwordVisible = !activity.passwordVisible;
        activity.showPwdButton.setImageResource(activity.passwordVisible ? R.drawable.icon_eyeopen : R.drawable.icon_eyeclose);
        activity.passwordEdit.setInputType(activity.passwordVisible ? 144 : 129);
        // After the input type changes, the caret is put after the last character, at index 6 for
        // a six-character password.
        String text = activity.passwordEdit.getText().toString();
        if (text != null) {
            activity.passwordEdit.setSelection(text.length());
        }
    }

}
