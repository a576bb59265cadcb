/*
 * Does the same as SaveAllRunnable: when run, the host's URL list is copied to an array and all
 * images are saved.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

class SaveAllTaskRunnable implements Runnable {

    final ImageDetailController host;

    SaveAllTaskRunnable(ImageDetailController host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.saveAllImages(host.urls.toArray(new String[host.urls.size()]));
    }
}
