package com.ixvirio.mall.utils;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** Loads an image without a view; see ImageUtils.loadImage. */
public class ImageLoadUtils {

    public static void loadImage(String uri, ImageLoadingListener listener, boolean cacheOnDisk, boolean cacheInMemory) {
        ImageUtils.loadImage(uri, listener, cacheOnDisk, cacheInMemory);
    }
}
