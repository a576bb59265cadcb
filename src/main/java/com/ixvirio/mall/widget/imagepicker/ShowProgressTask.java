/*
 * Main-thread task that shows the shared loading dialog and makes it non-cancelable while the scan
 * runs.
 */
package com.ixvirio.mall.widget.imagepicker;

class ShowProgressTask implements Runnable {
    final ImageLoadCallback parent;

    ShowProgressTask(ImageLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.progressDialog.show();
        this.parent.progressDialog.setCancelable(false);
    }
}
