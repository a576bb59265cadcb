/*
 * Completion listener for GifMessageView's second load branch. On success it hides the spinner and
 * the progress layout and shows the image view, but starts no playback. The start, failure and
 * cancel callbacks are empty, so after a failed load the spinner stays up and the image stays
 * hidden.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class GifNetworkLoadListener implements ImageLoadingListener {

	final GifMessageView owner;

	GifNetworkLoadListener(GifMessageView owner) {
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
    }

    @Override
    public void onLoadingCancelled(String s, View view) {

    }
}
