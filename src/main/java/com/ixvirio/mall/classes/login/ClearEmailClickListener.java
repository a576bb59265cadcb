/*
 * Empties LoginActivity's email field on a tap; the email watcher then hides this clear button
 * because the text is now empty.
 */
package com.ixvirio.mall.classes.login;

import android.view.View;

class ClearEmailClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ClearEmailClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        activity.emailEdit.setText("");
    }
}
