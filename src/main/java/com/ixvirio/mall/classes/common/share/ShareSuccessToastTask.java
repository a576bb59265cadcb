/*
 * Shows the share-success toast when run; ShareListener posts it to the UI thread.
 */
package com.ixvirio.mall.classes.common.share;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ToastUtil;

class ShareSuccessToastTask implements Runnable {

    final ShareListener owner;

    ShareSuccessToastTask(ShareListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showSuccess(R.string.share_success);
    }
}
