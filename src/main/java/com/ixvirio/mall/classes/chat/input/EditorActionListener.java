/*
 * On any editor action, sends the trimmed editor text unless it is empty, so "  hi " goes out as
 * "hi" while "   " stays in the field unsent. Returning true consumes every action.
 */
package com.ixvirio.mall.classes.chat.input;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {
    final InputFragment fragment;

    EditorActionListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String text = fragment.inputEditText.getText().toString().trim();
        if (text.length() > 0) {
            fragment.sendMessage(text);
        }
        return true;
    }
}
