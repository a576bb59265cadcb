/*
 * Scrolls the activity's chat list to its end on any layout pass where the visible window frame is
 * much shorter than the root view.
 */
package com.ixvirio.mall.classes.support.view.activity;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SupportActivity activity;

    KeyboardLayoutListener(SupportActivity supportActivity) {
        this.activity = supportActivity;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();

        activity.rootLayout.getWindowVisibleDisplayFrame(r);

        int screenHeight = activity.rootLayout.getRootView().getHeight();

        // Example: root height 1920 with frame top 0 and bottom 1100 gives 820, which is above
        // 100, so the list scrolls.
        int keypadHeight = screenHeight - (r.bottom - r.top);

        if (keypadHeight > 100) {
            activity.scrollToBottom();
        }
    }
}
