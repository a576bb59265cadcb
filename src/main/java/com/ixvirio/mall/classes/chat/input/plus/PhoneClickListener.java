package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

class PhoneClickListener implements View.OnClickListener {

    final PlusFragment owner;

    PhoneClickListener(PlusFragment arg0) {
        owner = arg0;
    }

    public void onClick(View view) {
    }
}
