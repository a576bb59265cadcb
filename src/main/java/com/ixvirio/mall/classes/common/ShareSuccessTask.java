/*
 * Main-thread task for a finished share. When the code is 9 it runs the task action with value 1
 * for the share activity's task, closes the dialog, shows a success toast and finishes the
 * activity. It then follows a fixed account on platform ids 1 or 2. Any other code does nothing.
 */
package com.ixvirio.mall.classes.common;

import cn.sharesdk.framework.Platform;

import com.ixvirio.mall.R;
import com.ixvirio.mall.model.BaseTask;
import com.ixvirio.mall.utils.ToastUtil;

class ShareSuccessTask implements Runnable {
    final SharePlatformListener listener;
    final int code;
    final Platform platform;

    ShareSuccessTask(SharePlatformListener listener, int code, Platform platform) {
        this.listener = listener;
        this.code = code;
        this.platform = platform;
    }

    @Override
    public void run() {
        if (this.code == 9) {
            BaseTask.doTaskAction(this.listener.activity.task, 1, this.listener.activity);
            this.listener.activity.progressDialog.dismiss();
            ToastUtil.show(R.string.share_success);
            this.listener.activity.finish();
            //关注官方账号
            if (this.platform.getId() == 1) {
                this.platform.followFriend("1234567890");
            } else if (this.platform.getId() == 2) {
                this.platform.followFriend("example_account");
            }
        }
    }
}
