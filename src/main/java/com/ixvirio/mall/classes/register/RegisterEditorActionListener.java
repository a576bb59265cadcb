/*
 * Calls activity.register() for any editor action, whatever the action id or key event, and
 * returns true to report the action as handled.
 */
package com.ixvirio.mall.classes.register;

import android.view.KeyEvent;
import android.widget.TextView;

class RegisterEditorActionListener implements TextView.OnEditorActionListener {

    final RegisterActivity activity;

    RegisterEditorActionListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        activity.register();
        return true;
    }

}
