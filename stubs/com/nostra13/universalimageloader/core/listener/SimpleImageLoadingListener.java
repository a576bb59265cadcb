package com.nostra13.universalimageloader.core.listener;

/** Stands in for Universal Image Loader's SimpleImageLoadingListener: every callback empty. */
public class SimpleImageLoadingListener implements ImageLoadingListener {
}
