/*
 * ShareListener variant that passes the result listener to its parent, lets the parent handle each
 * result, and then dismisses the given hint dialog.
 */
package com.ixvirio.mall.classes.common.share;

import com.ixvirio.mall.classes.common.callback.CallbackResult;
import com.ixvirio.mall.classes.common.dialog.HintDialog;

final class DialogDismissShareListener extends ShareListener {

    final HintDialog dialog;

    DialogDismissShareListener(ShareResultListener listener, HintDialog dialog) {
        super(listener);
        this.dialog = dialog;
    }

    @Override
    public void onResult(CallbackResult result) {
        super.onResult(result);
        dialog.dismiss();
    }
}
