/*
 * Enforces the share text limit and keeps the remaining-length counter up to date. Only
 * afterTextChanged does work: it trims the text until ShareActivity.calculateLength fits
 * MAX_LENGTH, puts the text back with the caret restored, and updates the counter. The watcher
 * detaches itself while it does this, so its own edits do not call it again.
 */
package com.ixvirio.mall.classes.common.share;

import android.text.Editable;
import android.text.TextWatcher;

class ShareTextWatcher implements TextWatcher {

    final ShareActivity activity;

    private int selectionStart;
    private int selectionEnd;

    ShareTextWatcher(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Type 3 skips both the trimming and the counter update.
        if (activity.shareType == 3) {
            return;
        }

        selectionStart = activity.contentEditText.getSelectionStart();
        selectionEnd = activity.contentEditText.getSelectionEnd();
        // Removed so that the deletions and setText below do not re-enter this method; it is added
        // back at the end.
        activity.contentEditText.removeTextChangedListener(activity.textWatcher);
        // drop characters before the cursor until the text fits the limit
        while (activity.calculateLength(s.toString()) > ShareActivity.MAX_LENGTH) {
            // With a plain caret at 5, one pass deletes the char at index 4 and moves the caret to
            // 4, repeating until the length fits.
            s.delete(selectionStart - 1, selectionEnd);
            selectionStart--;
            selectionEnd--;
        }
        activity.contentEditText.setText(s);
        activity.contentEditText.setSelection(selectionStart);

        // Shows what remains of 140; a calculated length of 130 displays 10.
        activity.countTextView.setText((140L - activity.calculateLength(s.toString())) + "");
        activity.contentEditText.addTextChangedListener(activity.textWatcher);
    }

}
