/*
 * Click handler that starts sharing with the share type the share activity holds at click time,
 * not the type it held when the listener was made.
 */
package com.ixvirio.mall.classes.common;

import android.view.View;

/**
 * Click listener to choose the share channel
 *
 */
class ShareChannelListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareChannelListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.share(this.activity.shareType);
    }
}
