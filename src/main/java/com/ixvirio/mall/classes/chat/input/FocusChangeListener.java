/*
 * Keeps the editor's cursor visible only while the editor holds focus, and hides it as soon as
 * focus leaves.
 */
package com.ixvirio.mall.classes.chat.input;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
    final InputFragment fragment;

    FocusChangeListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            fragment.inputEditText.setCursorVisible(true);
        } else {
            fragment.inputEditText.setCursorVisible(false);
        }
    }
}
