/*
 * When the GIF view reports that decoding is done, this posts a ClearImageRunnable to the image
 * view, so the bitmap clear runs on that view's message queue.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import com.ixvirio.mall.widget.gif.GifView;

class GifAnimationListener implements GifView.OnDecodedListener {

    final GifCacheLoadListener owner;

    GifAnimationListener(GifCacheLoadListener owner) {

        this.owner = owner;
    }

    @Override
    public void onDecoded() {
        owner.owner.imageView.post(new ClearImageRunnable(this));
    }
}
