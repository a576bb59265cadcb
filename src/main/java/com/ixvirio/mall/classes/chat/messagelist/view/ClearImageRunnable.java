/*
 * Clears the bitmap of the GifMessageView's image view, which it reaches through the listener
 * chain back to that view.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

class ClearImageRunnable implements Runnable {
    final GifAnimationListener owner;

    ClearImageRunnable(GifAnimationListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.owner.owner.imageView.setImageBitmap(null);
    }
}
