/*
 * Dismiss listener that finishes the activity held by its save callback with the default result
 * once the success hint closes.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.DialogInterface;

class UserNameSaveDismissListener implements DialogInterface.OnDismissListener {
    final UserNameSaveCallback callback;

    UserNameSaveDismissListener(UserNameSaveCallback userNameSaveCallback) {
        this.callback = userNameSaveCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.callback.activity.finishWithDefault();
    }
}
