/*
 * Runnable that shows the follow-failed error hint for 1.5 seconds on the AboutActivity held by
 * its ShareActionListener.
 */
package com.ixvirio.mall.classes.settings;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;

class FollowFailTask implements Runnable {

    final ShareActionListener parent;

    FollowFailTask(ShareActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        HintDialog.createErrorHint(this.parent.activity, R.string.about_follow_fail_tips, 1500L);
    }

}
