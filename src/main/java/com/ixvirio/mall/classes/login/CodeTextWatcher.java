/*
 * A watcher for the verify-login code field. It reads the activity's loginButton field directly,
 * so that button must be found before the field gets any text.
 */
package com.ixvirio.mall.classes.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the login button only while the code field has text.
 */
class CodeTextWatcher implements TextWatcher {
    final VerifyLoginActivity activity;

    CodeTextWatcher(VerifyLoginActivity verifyLoginActivity) {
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
        // s is the field's whole text after the edit, so deleting the last character disables the
        // button again.
        activity.loginButton.setEnabled(s.length() > 0);
    }
}
