/*
 * Runnable that shows the follow-success hint for 1.5 seconds on the AboutActivity held by its
 * ShareActionListener.
 */
package com.ixvirio.mall.classes.settings;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;

class FollowSuccessTask implements Runnable {

    final ShareActionListener parent;

    FollowSuccessTask(ShareActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        HintDialog.showHint(this.parent.activity, R.string.about_follow_success_tips, 1500L);
    }

}
