/*
 * A watcher for the fast-register password field. It reaches into the activity's pwdDelButton
 * field, which must be set before text arrives; only onTextChanged does anything.
 */
package com.ixvirio.mall.classes.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the password delete button only while the password field has text.
 */
class PasswordTextWatcher implements TextWatcher {

    final FastRegisterActivity activity;

    PasswordTextWatcher(FastRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the length is checked, not the content, so a password made of spaces still shows
        // the button.
        activity.pwdDelButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
