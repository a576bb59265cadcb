/*
 * Handles the PhotoApi request that adds a remote image to the album, showing a loading dialog
 * while the request runs. A response dismisses the dialog and shows the success toast. An error
 * code dismisses the dialog and then defers to NetworkErrorHandler's own handling of that code.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.app.Activity;
import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.ToastUtil;

import org.json.JSONObject;

class UploadNetCallback
        extends NetworkErrorHandler {
    final ImagePreviewAdapter2 owner;
    final Activity activity;
    final HintDialog dialog;

    UploadNetCallback(ImagePreviewAdapter2 owner, Context context, Activity activity) {
        super(context);
        this.owner = owner;
        this.activity = activity;
        this.dialog = HintDialog.createLoadingHint(activity);
    }

    @Override
    public void onPrepare() {
        dialog.show();
    }

    @Override
    public void logResponse(JSONObject response) {
        dialog.dismiss();
        ToastUtil.show(R.string.album_upload_success2);
    }

    @Override
    public void handleErrorCode(int errCode) {
        dialog.dismiss();
        super.handleErrorCode(errCode);
    }
}
