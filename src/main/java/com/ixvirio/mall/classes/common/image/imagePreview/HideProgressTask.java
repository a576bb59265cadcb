package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

/**
 * Removes the progress button from the layout after the fade-out.
 */
class HideProgressTask
        implements Runnable {
    final DownloadProgressListener owner;

    HideProgressTask(DownloadProgressListener paramDownloadProgressListener) {
        this.owner = paramDownloadProgressListener;
    }

    @Override
    public void run() {
        owner.button.setVisibility(View.GONE);
    }
}
