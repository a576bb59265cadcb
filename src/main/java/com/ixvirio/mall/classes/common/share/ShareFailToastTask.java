/*
 * Shows the share-failed failure toast when run; ShareListener posts it to the UI thread.
 */
package com.ixvirio.mall.classes.common.share;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ToastUtil;

class ShareFailToastTask implements Runnable {

    final ShareListener owner;

    ShareFailToastTask(ShareListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtil.showFailure(R.string.share_failed);
    }
}
