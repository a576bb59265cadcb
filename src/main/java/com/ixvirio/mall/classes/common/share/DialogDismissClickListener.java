/*
 * Share web listener that dismisses the given dialog once the parent onPrepare step has run.
 */
package com.ixvirio.mall.classes.common.share;

import com.ixvirio.mall.classes.common.dialog.HintDialog;

final class DialogDismissClickListener extends ShareWebListener{

    final HintDialog dialog;

    DialogDismissClickListener(HintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        dialog.dismiss();
    }
}
