/*
 * Drives a ProgressView and error hints for a scaled image load started by loadImageScaled. The
 * progress view is shown when loading starts and hidden on every outcome. On failure, a short
 * error hint is chosen by the failure type.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.widget.ProgressView;

class ImageLoadListener
        implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ImagePreviewAdapter2 owner;
    final ProgressView progressView;
    final Activity activity;

    ImageLoadListener(ImagePreviewAdapter2 owner, ProgressView progressView, Activity activity) {
        this.owner = owner;
        this.progressView = progressView;
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressView.show();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        progressView.hide();
        // On out-of-memory, besides the hint, the loader's memory cache is cleared and garbage
        // collection is requested twice so later pages have room. Any exception from this is
        // printed and ignored.
        if (failReason.getType() == FailReason.FailType.OUT_OF_MEMORY) {
            HintDialog.createErrorHint(activity, R.string.out_of_memory, 1000L).show();
            try {
                ImageLoader.getInstance().clearMemoryCache();
                System.gc();
                Runtime.getRuntime().gc();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (failReason.getType() == FailReason.FailType.NETWORK_DENIED) {
            if (activity != null) {
                HintDialog.createErrorHint(activity, R.string.network_error, 1000L).show();
            }
        } else {
            if (activity != null) {
                HintDialog.createErrorHint(activity, R.string.load_failed, 1000L).show();
            }
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        progressView.hide();
    }



    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        progressView.hide();
    }
}
