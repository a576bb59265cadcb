/*
 * Handles the settings button of the status panel. It opens the manage dialog, whose buttons are
 * ManageAddListener and ManageEditListener.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

class SettingClickListener implements View.OnClickListener {

    final StatusFragment owner;

    SettingClickListener(StatusFragment fragment) {
        super();
        owner = fragment;
    }

    public void onClick(View view) {
        owner.showManageDialog();
    }
}
