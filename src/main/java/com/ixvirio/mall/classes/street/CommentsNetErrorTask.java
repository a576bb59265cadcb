/*
 * Runnable that passes the network error's subCode to the comments activity's onLoadFailed, the
 * same method the error-code task calls.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.net.ErrorInfo;

class CommentsNetErrorTask implements Runnable {

    final CommentsEventCallback owner;
    final ErrorInfo             error;

    CommentsNetErrorTask(CommentsEventCallback owner, ErrorInfo error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        owner.activity.onLoadFailed(error.subCode);

    }

}
