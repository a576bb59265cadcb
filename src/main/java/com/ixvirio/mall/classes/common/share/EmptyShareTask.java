/*
 * Holds its click listener and does nothing when run, so posting it has no visible effect.
 */
package com.ixvirio.mall.classes.common.share;

class EmptyShareTask implements Runnable {

    final ShareWebViewClickListener parent;

    EmptyShareTask(ShareWebViewClickListener parent) {
        this.parent = parent;

    }

    @Override
    public void run() {
    }
}
