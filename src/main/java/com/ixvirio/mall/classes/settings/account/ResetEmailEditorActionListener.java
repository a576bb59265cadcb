/*
 * Editor action listener that sends the reset email when the keyboard's done action fires; it
 * returns false in every case, so the event stays unconsumed and default handling still runs.
 */
package com.ixvirio.mall.classes.settings.account;

import android.view.KeyEvent;
import android.widget.TextView;

class ResetEmailEditorActionListener implements TextView.OnEditorActionListener {
    final ResetByEmailActivity activity;

    ResetEmailEditorActionListener(ResetByEmailActivity resetByEmailActivity) {
        this.activity = resetByEmailActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            this.activity.sendResetEmail();
            return false;
        }
        return false;
    }
}
