package com.ixvirio.mall.classes.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher {
    final VerifyLoginActivity activity;

    PhoneTextWatcher(VerifyLoginActivity verifyLoginActivity) {
        activity = verifyLoginActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The send and clear buttons show only while the field has text.
        if (s.length() > 0) {
            activity.sendCodeButton.setVisibility(View.VISIBLE);
            activity.clearPhoneButton.setVisibility(View.VISIBLE);
            // Caps input at 11 characters, keeping the first 11. The setText call runs this
            // watcher again at length 11 or less, which skips this branch, so it does not loop.
            if (s.length() > 11) {
                String text = activity.phoneEdit.getText().toString().trim();
                text = text.substring(0, Math.min(11, text.length()));
                activity.phoneEdit.setText(text);
                activity.phoneEdit.setSelection(text.length());
            }
        } else {
            activity.sendCodeButton.setVisibility(View.GONE);
            activity.clearPhoneButton.setVisibility(View.GONE);
        }
    }
}
