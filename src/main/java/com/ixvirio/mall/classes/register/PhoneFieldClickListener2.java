/*
 * Makes the caret visible in the registration phone field when it is tapped, touching no other
 * property of the view.
 */
package com.ixvirio.mall.classes.register;

import android.view.View;

class PhoneFieldClickListener2 implements View.OnClickListener {

    final RegisterActivity activity;

    PhoneFieldClickListener2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.phoneEdit.setCursorVisible(true);
    }

}
