package com.ixvirio.mall.classes.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class EmailTextWatcher implements TextWatcher {
    final LoginActivity activity;

    EmailTextWatcher(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The clear button shows only while the field has text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            activity.clearEmailButton.setVisibility(View.VISIBLE);
            // Caps the field at 11 characters; a pasted 13-character string keeps its first 11.
            // The setText call runs this watcher again at length 11 or less, which skips this branch, so
            // it does not loop.
            if (s.length() > 11) {
                String text = activity.emailEdit.getText().toString().trim();
                text = text.substring(0, Math.min(11, text.length()));
                activity.emailEdit.setText(text);
                activity.emailEdit.setSelection(text.length());
            }
        } else {
            activity.clearEmailButton.setVisibility(View.GONE);
        }
    }
}
