/*
 * Runnable that reports its stored error code to the comments activity's onLoadFailed, reaching
 * the activity through its owning callback.
 */
package com.ixvirio.mall.classes.street;

class CommentsErrorTask implements Runnable {

    final CommentsEventCallback owner;

    final int                   code;

    CommentsErrorTask(CommentsEventCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        owner.activity.onLoadFailed(code);
    }

}
