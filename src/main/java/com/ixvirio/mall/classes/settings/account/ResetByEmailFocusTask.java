package com.ixvirio.mall.classes.settings.account;

/**
 * Only requests focus for the e-mail field; it does not open the soft keyboard.
 */
class ResetByEmailFocusTask implements Runnable {
    final ResetByEmailActivity activity;

    ResetByEmailFocusTask(ResetByEmailActivity resetActivity) {
        activity = resetActivity;
    }

    @Override
    public void run() {
        activity.emailInput.requestFocus();
    }
}
