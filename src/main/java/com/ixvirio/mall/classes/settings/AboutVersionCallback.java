/*
 * Network callback for the About screen's version query. It shows the given hint dialog when the
 * request starts and dismisses it on both success and error.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Context;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class AboutVersionCallback extends NetworkErrorHandler {

    final AboutActivity activity;
    final HintDialog tips;

    AboutVersionCallback(AboutActivity activity, Context context, HintDialog tips) {
        super(context);
        this.activity = activity;
        this.tips = tips;
    }

    @Override
    public void onPrepare() {
        this.tips.show();
    }

    @Override
    public void logResponse(JSONObject jRoot) {
        this.tips.dismiss();
        // The response is stored as the activity's aboutInfo before showVersionInfo reads that
        // field, so the stored field and the shown info come from the same JSON.
        this.activity.aboutInfo = jRoot;
        AboutActivity.showVersionInfo(this.activity, this.activity.aboutInfo);
    }

    @Override
    public void handleErrorCode(int errorCode) {
        this.tips.dismiss();
        // The dialog is dismissed first, and then the base class handles the error code.
        super.handleErrorCode(errorCode);
    }

}
