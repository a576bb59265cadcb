/*
 * Turns each amplitude level sent to the recording panel's amplitude handler into one of the
 * chat_voice_amp drawables and shows it in the panel's amplitude image.
 */
package com.ixvirio.mall.classes.chat;

import android.os.Message;

import com.ixvirio.mall.utils.handler.HandlerCallback;

class AmplitudeHandlerCallback implements HandlerCallback {
    final VoicePanelFragment panel;

    AmplitudeHandlerCallback(VoicePanelFragment panel) {
        this.panel = panel;
    }

    @Override
    public void handleAmplitude(Message msg) {
        int index = msg.what;
        // 最大幅度为7
        if (msg.what == 0) {
            // Level 0 is shown as frame 1, so the lowest frame still appears during silence.
            index = 1;
        }
        int resourceId = panel.getResources().getIdentifier(
                "chat_voice_amp" + index, "drawable",
                "com.ixvirio.mall");
        panel.ampImage.setImageResource(resourceId);
    }

}
