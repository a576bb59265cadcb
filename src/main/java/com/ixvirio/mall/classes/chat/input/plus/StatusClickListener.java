/*
 * Handles the status button on PlusFragment. It shows StatusFragment in fragmentContainer with the
 * plus panel's height.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

import com.ixvirio.mall.R;

class StatusClickListener implements View.OnClickListener {

    final PlusFragment owner;

    StatusClickListener(PlusFragment fragment) {
        owner = fragment;
    }

    public void onClick(View view) {
        StatusFragment.show(owner.activity.getInputFragment() , R.id.fragmentContainer, owner.layoutHeight);
        // INVISIBLE keeps the plus panel's layout space. BackClickListener makes it VISIBLE again.
        owner.getView().setVisibility(View.INVISIBLE);
    }
}
