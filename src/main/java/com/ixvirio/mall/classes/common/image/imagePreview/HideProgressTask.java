/*
 * Runnable that DownloadProgressListener schedules after a finished download. It hides the
 * progress button with GONE, so the button no longer takes layout space.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

class HideProgressTask
        implements Runnable {
    final DownloadProgressListener owner;

    HideProgressTask(DownloadProgressListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.button.setVisibility(View.GONE);
    }
}
