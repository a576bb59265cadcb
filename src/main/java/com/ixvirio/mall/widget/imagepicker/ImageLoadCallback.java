/*
 * Turns scan events from ImageDataManager into small tasks posted to the main thread, which show
 * the loading dialog, apply the loaded images, or hide the dialog on failure. The dialog is
 * created once in the constructor and shared with those tasks.
 */
package com.ixvirio.mall.widget.imagepicker;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.dialog.HintDialog;

import java.util.List;

class ImageLoadCallback implements ImageDataManager.Callback {
    final BaseImagePickerActivity activity;
    HintDialog progressDialog;

    ImageLoadCallback(BaseImagePickerActivity activity) {
        this.activity = activity;
        progressDialog = HintDialog.createLoadingHint(activity);
    }

    @Override
    public void onLoadStarted() {
        Ixvirio.getInstance().postToMainThread(new ShowProgressTask(this));
    }

    @Override
    public void onLoadFinished(List dirPaths, List images) {
        Ixvirio.getInstance().postToMainThread(new ApplyLoadedImagesTask(this, images));
    }

    @Override
    public void onLoadFailed() {
        Ixvirio.getInstance().postToMainThread(new DismissProgressTask(this));
    }
}
