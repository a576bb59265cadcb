/*
 * Closes the share activity on a click and slides it out to the right.
 */
package com.ixvirio.mall.classes.common.share;

import android.view.View;

import com.ixvirio.mall.R;

class ShareCloseClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareCloseClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        // Called right after finish so that this exit uses the push-right animations.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

}
