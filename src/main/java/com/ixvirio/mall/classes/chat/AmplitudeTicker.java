/*
 * Polls the panel's recorder for its peak amplitude, scales it to a level from 0 to 7, sends that
 * level to the panel's amplitude handler, and then reschedules itself 300 ms later as long as the
 * recorder, its MediaRecorder and the handler all exist.
 */
package com.ixvirio.mall.classes.chat;

import android.media.MediaRecorder;

class AmplitudeTicker implements Runnable {
    final VoicePanelFragment panel;
    AmplitudeTicker(VoicePanelFragment panel){
        this.panel= panel;
    }
    @Override
    public void run() {
        if (null != panel.recorder) {
            MediaRecorder mr = panel.recorder.getRecorder();
            if ((null != mr)
                    && (null != panel.ampHandler)) {
                int maxAmp = mr.getMaxAmplitude();
                // Integer scaling: a peak of 16000 gives 112000 / 32767 = 3, and a peak of 32767
                // gives 7.
                int resource = (maxAmp * 7) / 32767;
                panel.ampHandler.sendEmptyMessage(resource);
                panel.ampHandler.postDelayed(this, 300);
            }
        }
    }
}
