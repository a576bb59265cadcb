package com.ixvirio.mall.classes.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the login button only while the code field has text.
 */
class CodeTextWatcher implements TextWatcher {
    final VerifyLoginActivity activity;

    CodeTextWatcher(VerifyLoginActivity verifyloginactivity) {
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
        activity.loginButton.setEnabled(charsequence.length() > 0);
    }
}
