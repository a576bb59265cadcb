/*
 * Handles the "edit" button of the manage dialog. It dismisses the dialog, then enters edit mode
 * unless it is already on.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.CommonDialog;

class ManageEditListener implements View.OnClickListener {

    final StatusFragment owner;
    final CommonDialog dialog;

    ManageEditListener(StatusFragment fragment , CommonDialog commonDialog) {
        super();
        owner = fragment;
        dialog = commonDialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        // The guard avoids a second refresh and a second onStatusEditMode notification to the
        // input fragment.
        if (!owner.editing) {
            owner.enterEditMode();
        }
    }
}
