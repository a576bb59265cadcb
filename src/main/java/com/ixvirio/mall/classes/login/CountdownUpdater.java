/*
 * One countdown tick on the UI thread: it lowers the activity's shared countdownSeconds and either
 * shows the remaining seconds on the send button or resets the button.
 */
package com.ixvirio.mall.classes.login;

class CountdownUpdater implements Runnable {
    final CountdownTask task;

    CountdownUpdater(CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // This is a post-decrement, so the test sees the old value: at 1 the button shows "0s",
        // and the next tick sees 0, leaves -1 and calls resetSendButton.
        if (task.activity.countdownSeconds-- > 0) {
            task.activity.sendCodeButton.setText(
                    String.format("%ds", task.activity.countdownSeconds)
            );
        } else {
            task.activity.resetSendButton();
        }
    }
}
