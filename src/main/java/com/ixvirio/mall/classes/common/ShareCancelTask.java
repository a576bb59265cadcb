/*
 * Main-thread task run when a share is cancelled; its only action is to dismiss the share
 * activity's progress dialog.
 */
package com.ixvirio.mall.classes.common;

class ShareCancelTask implements Runnable {
    final SharePlatformListener listener;

    ShareCancelTask(SharePlatformListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.progressDialog.dismiss();
    }
}
