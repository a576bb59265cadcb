/*
 * Makes the caret visible in the registration password field when it is tapped; nothing in this
 * listener hides it again.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

class PasswordFieldClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    PasswordFieldClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.passwordEdit.setCursorVisible(true);
    }

}
