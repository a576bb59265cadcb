/*
 * Handles the end of a load started by GifMessageView.loadGif's cache branch. It hides the spinner
 * and the progress layout and shows the image view. If the URI still matches the view's current
 * path, it hands the cached file path and the decoded bitmap to the GifView, starts it, and
 * attaches a GifAnimationListener so the bitmap is cleared after decoding. The start, failure and
 * cancel callbacks are empty, so a failed load leaves the spinner showing.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.widget.gif.GifView;

class GifCacheLoadListener implements ImageLoadingListener {

	final GifMessageView owner;

	GifCacheLoadListener(GifMessageView owner) {
		this.owner = owner;
	}

    @Override
    public void onLoadingStarted(String s, View view) {

    }

    @Override
    public void onLoadingFailed(String s, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
        owner.progressView.hide();
        owner.progressLayout.setVisibility(View.GONE);
        owner.imageView.setVisibility(View.VISIBLE);
        // A later loadGif call may have changed currentPath, so only the completion for the
        // current path starts playback; a stale load cannot replace the newer GIF.
        if (s != null && s.equals(owner.currentPath)) {
            if (s != null && s.equals(owner.currentPath)) {
                String path = ImageLoader.getCachePath(s);
                ((GifView) owner.imageView).resetTimer();
                ((GifView) owner.imageView).setSource(path,loadedImage);
                ((GifView) owner.imageView).start();
                ((GifView) owner.imageView).setOnDecodedListener(new GifAnimationListener(this));
            }
        }
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
