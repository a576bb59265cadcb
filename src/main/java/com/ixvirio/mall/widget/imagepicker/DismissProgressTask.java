/*
 * Main-thread task that hides the callback's loading dialog when a scan reports failure.
 */
package com.ixvirio.mall.widget.imagepicker;

class DismissProgressTask implements Runnable {
    final ImageLoadCallback parent;

    DismissProgressTask(ImageLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.progressDialog.dismiss();
    }
}
