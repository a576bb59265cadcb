/*
 * One countdown step for the SKU dialog: while the remaining count is positive, it decrements it
 * and shows the formatted value; at zero, it stops the countdown and dismisses the dialog.
 */
package com.ixvirio.mall.classes.street.widget;

import com.ixvirio.mall.utils.TimeUtil;

class CountdownTick implements Runnable {
    final CountdownTask task;

    CountdownTick(CountdownTask countdownTask) {
        this.task = countdownTask;
    }

    @Override
    public void run() {
        if (task.owner.countdownRemaining > 0) {
            task.owner.countdownRemaining--;
            task.owner.countdownTime.setText(TimeUtil.formatCountdown(task.owner.countdownRemaining));
        } else {
            task.owner.stopCountdown();
            task.owner.dismiss();
        }
    }
}
