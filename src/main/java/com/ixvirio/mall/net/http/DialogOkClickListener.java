/*
 * OK button handler for the alert dialog that MessageHelper builds; clicking it just dismisses
 * that dialog.
 */
package com.ixvirio.mall.net.http;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class DialogOkClickListener implements View.OnClickListener {
    final MessageHelper outer;
    final AvatarDialog dlg;

    DialogOkClickListener(MessageHelper outer, AvatarDialog dlg) {
        this.outer = outer;
        this.dlg = dlg;
    }

    @Override
    public void onClick(View v) {
        dlg.dismiss();
    }
}
