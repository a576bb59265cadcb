/*
 * OK button handler for a server error dialog that carries a click_url: it closes the dialog
 * first, then opens the URL with the context that built the dialog.
 */
package com.ixvirio.mall.net.http;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.utils.ToastUtil;

class OpenUrlClickListener implements View.OnClickListener {
    final BaseRequest outer;
    final ConfirmDialog dialog;
    final Context context;
    final String url;

    OpenUrlClickListener(BaseRequest outer, ConfirmDialog dialog, Context context, String url) {
        this.outer = outer;
        this.dialog = dialog;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ToastUtil.openUrl(context, url);
    }
}
