package com.ixvirio.mall.classes.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher {
    final VerifyLoginActivity activity;

    PhoneTextWatcher(VerifyLoginActivity verifyloginactivity) {
        activity = verifyloginactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        // The send and clear buttons show only while the field has text.
        if (charsequence.length() > 0) {
            activity.sendCodeButton.setVisibility(View.VISIBLE);
            activity.clearPhoneButton.setVisibility(View.VISIBLE);
            // Caps input at 11 characters, keeping the first 11. The setText call runs this
            // watcher again at length 11 or less, which skips this branch, so it does not loop.
            if (charsequence.length() > 11) {
                String s = activity.phoneEdit.getText().toString().trim();
                s = s.substring(0, Math.min(11, s.length()));
                activity.phoneEdit.setText(s);
                activity.phoneEdit.setSelection(s.length());
            }
        } else {
            activity.sendCodeButton.setVisibility(View.GONE);
            activity.clearPhoneButton.setVisibility(View.GONE);
        }
    }
}
