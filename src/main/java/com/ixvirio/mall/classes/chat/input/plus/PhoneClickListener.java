/*
 * Click handler that PlusFragment attaches to its phone button; its onClick takes no action.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

class PhoneClickListener implements View.OnClickListener {

    final PlusFragment owner;

    PhoneClickListener(PlusFragment fragment) {
        owner = fragment;
    }

    public void onClick(View view) {
    }
}
