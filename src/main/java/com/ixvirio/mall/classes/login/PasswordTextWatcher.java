package com.ixvirio.mall.classes.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the password clear button only while the password field has text.
 */
class PasswordTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PasswordTextWatcher(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        activity.clearPasswordButton.setVisibility(charsequence.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
