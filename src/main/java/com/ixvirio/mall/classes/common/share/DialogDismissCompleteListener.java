/*
 * Share callback listener that lets the parent handle each result first, then dismisses the given
 * hint dialog.
 */
package com.ixvirio.mall.classes.common.share;

import com.ixvirio.mall.classes.common.callback.CallbackResult;
import com.ixvirio.mall.classes.common.dialog.HintDialog;

final class DialogDismissCompleteListener extends ShareCallbackListener {

    final HintDialog dialog;

    DialogDismissCompleteListener(HintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(CallbackResult result) {
        super.onResult(result);
        dialog.dismiss();
    }
}
