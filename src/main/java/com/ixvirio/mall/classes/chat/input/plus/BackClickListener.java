/*
 * Handles the status panel's back button. While editing, it only leaves edit mode. Otherwise it
 * hides StatusFragment and makes the plus panel visible again, reversing StatusClickListener.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final StatusFragment owner;

    BackClickListener(StatusFragment fragment) {
        super();
        owner = fragment;
    }

    public void onClick(View view) {
        if (owner.editing) {
            owner.exitEditMode();
        } else {
            StatusFragment.hide(owner.activity.getInputFragment());

            // find can return null when no fragment is registered under the "PlusFragment" tag,
            // hence the check.
            PlusFragment fragment1 = PlusFragment.find(owner.getActivity());
            if (fragment1 != null) {
                fragment1.getView().setVisibility(View.VISIBLE);
            }
        }
    }
}
