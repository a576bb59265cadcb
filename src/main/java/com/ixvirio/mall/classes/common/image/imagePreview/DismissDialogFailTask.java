package com.ixvirio.mall.classes.common.image.imagePreview;

/**
 * Closes the loading dialog after an upload error.
 */
class DismissDialogFailTask
        implements Runnable {
    final UploadCallback owner;

    DismissDialogFailTask(UploadCallback paramUploadCallback) {
        this.owner = paramUploadCallback;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
    }
}
