/*
 * Runnable posted by UploadCallback.onError that dismisses the callback's shared loading dialog.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

class DismissDialogFailTask
        implements Runnable {
    final UploadCallback owner;

    DismissDialogFailTask(UploadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dialog.dismiss();
    }
}
