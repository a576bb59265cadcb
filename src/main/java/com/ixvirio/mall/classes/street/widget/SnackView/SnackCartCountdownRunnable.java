/*
 * Runs one countdown tick for a cart row. While time remains, it lowers the remaining time and
 * shows it; at zero, it shows 0, stops the countdown, marks the row invalid and reports the item
 * as tapped.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

class SnackCartCountdownRunnable implements Runnable{
    final SnackCartCountdownTask task;

    SnackCartCountdownRunnable(SnackCartCountdownTask task) {
        this.task = task;
    }

    @Override public void run() {
        if (task.cartView.remainingTime > 0) {
            // The pre-decrement shows the new value: 3 becomes 2, and 2 is displayed.
            task.cartView.showCountdown(--task.cartView.remainingTime);
        } else {
            task.cartView.showCountdown(0);
            task.cartView.stopCountdown();
            task.cartView.showInvalid();

            if (task.cartView.itemListener != null) {
                task.cartView.itemListener.onItemTapped(task.cartView.item);
            }
        }
    }

}
