package com.ixvirio.mall.classes.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class EmailTextWatcher implements TextWatcher {
    final LoginActivity activity;

    EmailTextWatcher(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    /**
     * The clear button shows only while the field has text.
     */
    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        if (charsequence.length() > 0) {
            activity.clearEmailButton.setVisibility(View.VISIBLE);
            // Caps the field at 11 characters; a pasted 13-character string keeps its first 11.
            // The setText call runs this watcher again at length 11 or less, which skips this branch, so
            // it does not loop.
            if (charsequence.length() > 11) {
                String s = activity.emailEdit.getText().toString().trim();
                s = s.substring(0, Math.min(11, s.length()));
                activity.emailEdit.setText(s);
                activity.emailEdit.setSelection(s.length());
            }
        } else {
            activity.clearEmailButton.setVisibility(View.GONE);
        }
    }
}
