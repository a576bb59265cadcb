/*
 * Finishes the owning DeletePhotoCallback's context, which must be an Activity for the cast to
 * succeed.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.app.Activity;

/**
 * 关闭Activity
 */
class FinishActivityRunnable implements Runnable {
    final DeletePhotoCallback owner;

    FinishActivityRunnable(DeletePhotoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((Activity) owner.getContext()).finish();
    }
}
