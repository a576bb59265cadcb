package com.ixvirio.mall.classes.settings.account;

import android.content.DialogInterface;

class NameOrMailSaveDismissListener implements DialogInterface.OnDismissListener {
    final NameOrMailSaveCallback handler;

    NameOrMailSaveDismissListener(NameOrMailSaveCallback nameormailsavecallback) {
        handler = nameormailsavecallback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The screen closes when the save hint is dismissed.
        handler.activity.finishWithDefault();
    }
}
