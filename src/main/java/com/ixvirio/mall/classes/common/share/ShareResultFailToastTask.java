/*
 * Shows the share-failed failure toast when run; ShareResultListener posts it to the UI thread
 * after an error.
 */
package com.ixvirio.mall.classes.common.share;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ToastUtil;

class ShareResultFailToastTask implements Runnable {

    final ShareResultListener owner;

    ShareResultFailToastTask(ShareResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showFailure(R.string.share_failed);
    }
}
