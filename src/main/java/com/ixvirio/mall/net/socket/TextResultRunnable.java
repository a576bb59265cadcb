/*
 * Carries one text result to the owning handler's onTextResult when run, so SocketResponseHandler
 * can post the call rather than make it inline.
 */
package com.ixvirio.mall.net.socket;

class TextResultRunnable implements Runnable {


    final SocketResponseHandler owner;
    final String text;

    TextResultRunnable(SocketResponseHandler owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        this.owner.onTextResult(text);
    }
}
