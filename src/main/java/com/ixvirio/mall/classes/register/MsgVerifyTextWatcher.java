/*
 * A watcher on the fast-register verification code field. It reaches into FastRegisterActivity's
 * msgDelButton field, so the activity must have found that view before any text arrives; the other
 * two callbacks do nothing.
 */
package com.ixvirio.mall.classes.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the code delete button only while the verification code field has text.
 */
class MsgVerifyTextWatcher implements TextWatcher {

    final FastRegisterActivity activity;

    MsgVerifyTextWatcher(FastRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is that of the whole text after the edit, so deleting the last digit hides
        // the button at once. GONE also frees the button's space.
        activity.msgDelButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
