/*
 * Runnable posted by UploadCallback.onErrorCode that dismisses the callback's shared loading
 * dialog.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

class DismissDialogTask
        implements Runnable {
    final UploadCallback owner;

    DismissDialogTask(UploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
    }
}
