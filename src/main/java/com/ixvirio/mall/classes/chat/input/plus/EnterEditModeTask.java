/*
 * A Runnable that enters StatusFragment's edit mode only when it is not already editing, so
 * running it again while editing changes nothing.
 */
package com.ixvirio.mall.classes.chat.input.plus;

class EnterEditModeTask implements Runnable {

    final StatusFragment owner;

    EnterEditModeTask(StatusFragment fragment) {
        super();
        owner = fragment;
    }

    public void run() {
        if (!(owner.editing)) {
            owner.enterEditMode();
        }
    }
}
