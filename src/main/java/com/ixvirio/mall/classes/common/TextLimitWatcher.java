/*
 * Caps the share text length. After each edit it deletes characters just before the cursor until
 * the measured length fits. It then writes the text back, restores the cursor and updates the
 * remaining-count label. The watcher detaches itself while it edits so its own changes do not
 * trigger it again.
 */
package com.ixvirio.mall.classes.common;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Listener for the input text of the sharing text
 *
 */
class TextLimitWatcher implements TextWatcher {

    final ShareActivity activity;

    private int selectionStart;

    private int selectionEnd;

    TextLimitWatcher(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        selectionStart = activity.contentEdit.getSelectionStart();
        selectionEnd = activity.contentEdit.getSelectionEnd();

        // Without detaching, the setText call below would fire afterTextChanged again from inside
        // this method.
        activity.contentEdit.removeTextChangedListener(activity.textWatcher);

        // With a collapsed selection, each pass removes the one character before the caret and
        // moves the caret back by one, until getTextLength reports no more than the limit.
        while (activity.getTextLength(editable.toString()) > ShareActivity.maxTextLength) {
            editable.delete(selectionStart - 1, selectionEnd);
            selectionStart--;
            selectionEnd--;
        }
        activity.contentEdit.setText(editable);
        activity.contentEdit.setSelection(selectionStart);

        // Shows 140 minus the measured length, so a length of 130 displays 10.
        activity.countView.setText("" + (140L - activity.getTextLength(editable.toString())));
        activity.contentEdit.addTextChangedListener(activity.textWatcher);
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

    }
}
