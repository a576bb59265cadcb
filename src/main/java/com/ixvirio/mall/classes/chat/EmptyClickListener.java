/*
 * No-op click handler that makes the visible voice panel's backdrop consume taps.
 */
package com.ixvirio.mall.classes.chat;

import android.view.View;

//占位
class EmptyClickListener implements View.OnClickListener {
    final VoicePanelFragment panel;

    EmptyClickListener(VoicePanelFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {

    }
};
