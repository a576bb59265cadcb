/*
 * Timer task that posts a CountdownTick to the owning dialog's handler, so each tick runs on that
 * handler's thread rather than the timer's.
 */
package com.ixvirio.mall.classes.street.widget;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final SkuSelectDialog owner;

    CountdownTask(SkuSelectDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void run() {
        owner.handler.post(new CountdownTick(this));
    }
}
