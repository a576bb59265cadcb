/*
 * Runnable that asks the host to save all its images, with the URL list copied to an array when
 * run.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

class SaveAllRunnable implements Runnable {

    final ImageDetailController host;

    SaveAllRunnable(ImageDetailController host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.saveAllImages(host.urls.toArray(new String[host.urls.size()]));
    }
}
