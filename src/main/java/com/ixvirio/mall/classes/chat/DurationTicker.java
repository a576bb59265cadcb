/*
 * Counts recording seconds: each run increments the panel's seconds, sends the new count to the
 * duration handler and reschedules itself one second later.
 */
package com.ixvirio.mall.classes.chat;

class DurationTicker implements Runnable {
    final VoicePanelFragment panel;
    DurationTicker(VoicePanelFragment panel){
        this.panel = panel;
    }
    @Override
    public void run() {
        if (null != panel.durationHandler) {
            // 一秒一回调
            panel.durationHandler
                    .sendEmptyMessage(++panel.seconds);
            panel.durationHandler.postDelayed(this, 1000);
        }
    }
}
