/*
 * Main-thread task for a failed share: it shows a failure toast only when the error code is 9,
 * dismisses the progress dialog in every case and prints the stack trace.
 */
package com.ixvirio.mall.classes.common;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ToastUtil;

class ShareErrorTask implements Runnable {
    final SharePlatformListener listener;
    final int errorCode;
    final Throwable error;

    ShareErrorTask(SharePlatformListener listener, int errorCode, Throwable error) {
        this.listener = listener;
        this.errorCode = errorCode;
        this.error = error;
    }

    @Override
    public void run() {
        //分享失败
        if (this.errorCode == 9) {
            ToastUtil.show(R.string.share_failed);
        }
        this.listener.activity.progressDialog.dismiss();
        this.error.printStackTrace();
    }
}
