/*
 * Click handler for the popup menu's message-list entry, which reports index 0 to the
 * SnackPopupManuView's listener when one is set.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;

class PopupMenuItemClickListener implements View.OnClickListener {
    final SnackPopupManuView view;

    PopupMenuItemClickListener(SnackPopupManuView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (this.view.listener != null) {
            this.view.listener.onMenuItemClick(v, 0);
        }
    }
}
