/*
 * A watcher for the login password field. On every edit it toggles the activity's
 * clearPasswordButton, which must be found before the watcher sees text; only onTextChanged acts.
 */
package com.ixvirio.mall.classes.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the password clear button only while the password field has text.
 */
class PasswordTextWatcher implements TextWatcher {
    final LoginActivity activity;

    PasswordTextWatcher(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // GONE rather than INVISIBLE, so the hidden button takes no room in the layout.
        activity.clearPasswordButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
