/*
 * Handles the "add" button of the manage dialog. It dismisses the dialog, drops edit mode if it is
 * on, then asks ChatActivity to start adding a status.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.CommonDialog;

class ManageAddListener implements View.OnClickListener {

    final StatusFragment owner;
    final CommonDialog dialog;

    ManageAddListener(StatusFragment StatusFragment1 , CommonDialog dialog1) {
        super();
        owner = StatusFragment1;
        dialog = dialog1;
    }

    public void onClick(View view) {
        dialog.dismiss();
        // Clears the flag and refreshes the grids directly instead of calling exitEditMode, so no
        // status sync is sent and the outside-tap listeners stay attached.
        if (owner.editing) {
            owner.editing = false;
            owner.refreshGrids();
        }
        owner.activity.startAddStatus();
    }
}
