/*
 * Click handler that closes the ConfirmDialog given at construction, for use as a dialog button
 * action; the click itself changes no picker state.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final BaseImagePickerActivity activity;
    final ConfirmDialog dialog;

    DialogDismissClickListener(BaseImagePickerActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
