/*
 * Shows the share-success toast when run; ShareResultListener posts it to the UI thread after a
 * completed share.
 */
package com.ixvirio.mall.classes.common.share;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ToastUtil;

class ShareResultSuccessToastTask implements Runnable {

    final ShareResultListener owner;

    ShareResultSuccessToastTask(ShareResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showSuccess(R.string.share_success);
    }
}
