/*
 * Closes the name or mail screen through its finishWithDefault once the save success hint is
 * dismissed.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.DialogInterface;

class NameOrMailSaveDismissListener implements DialogInterface.OnDismissListener {
    final NameOrMailSaveCallback handler;

    NameOrMailSaveDismissListener(NameOrMailSaveCallback callback) {
        handler = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.activity.finishWithDefault();
    }
}
