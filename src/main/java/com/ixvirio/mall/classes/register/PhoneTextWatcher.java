/*
 * Watches the fast-registration phone field: any non-empty content shows the emailDelButton and
 * empty content hides it. Content longer than 11 characters is cut back to its first 11. Only
 * onTextChanged does any work; the other two callbacks are empty.
 */
package com.ixvirio.mall.classes.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher {

    final FastRegisterActivity activity;

    PhoneTextWatcher(FastRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s holds the whole field content, so its length is the total length of the text, not the
        // size of the edit.
        if (s.length() > 0) {
            activity.emailDelButton.setVisibility(View.VISIBLE);
            // For example, pasting 13 characters leaves the first 11 characters of the trimmed
            // text, while input of 11 or fewer passes through unchanged.
            if (s.length() > 11) {
                String str = activity.phoneEdit.getText().toString().trim();
                str = str.substring(0, Math.min(11, str.length()));
                // setText fires this watcher again with length at most 11, which stops the recursion.
                // setSelection keeps the caret at the end.
                activity.phoneEdit.setText(str);
                activity.phoneEdit.setSelection(str.length());
            }

        } else {
            activity.emailDelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
