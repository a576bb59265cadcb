/*
 * Click handler for the popup menu's post-topic entry, which reports index 1 to the
 * SnackPopupManuView's listener when one is set.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;

class PopupPostTopicClickListener implements View.OnClickListener {
    final SnackPopupManuView view;

    PopupPostTopicClickListener(SnackPopupManuView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (this.view.listener != null) {
            this.view.listener.onMenuItemClick(v, 1);
        }
    }
}
