/*
 * Reports a local image upload started by uploadLocalFile through a single loading dialog created
 * along with the callback. The dialog is shown in onPrepare. The other callbacks do no UI work
 * themselves; each posts a task through Ixvirio.getInstance().post, and each posted task dismisses
 * the dialog, the success task only once the response parses.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.utils.ImageUploader;

import org.json.JSONObject;

class UploadCallback
        implements ImageUploader.ImageSaveCallback {
    final ImagePreviewAdapter2 owner;
    final HintDialog dialog;

    UploadCallback(ImagePreviewAdapter2 owner) {
        this.owner = owner;
        this.dialog = HintDialog.createLoadingHint(owner.activity);
    }

    @Override
    public void onSuccess(JSONObject json, String url) {
        Ixvirio.getInstance().post(new UploadSuccessTask(this, json, url));
    }


    @Override
    public void onPrepare() {
        dialog.show();
    }


    @Override
    public void onErrorCode(int code) {
        Ixvirio.getInstance().post(new DismissDialogTask(this));
    }


    @Override
    public void onError(ErrorInfo info) {
        Ixvirio.getInstance().post(new DismissDialogFailTask(this));
    }
}
