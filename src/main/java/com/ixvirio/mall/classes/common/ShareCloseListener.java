/*
 * Click handler that closes the share window; overridePendingTransition is called right after
 * finish, so the push-right animation applies to this exit.
 */
package com.ixvirio.mall.classes.common;

import android.view.View;

import com.ixvirio.mall.R;

/**
 * Click listener to close the share window
 *
 */
class ShareCloseListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareCloseListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
