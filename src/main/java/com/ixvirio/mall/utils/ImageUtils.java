package com.ixvirio.mall.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

/** Image calls of the album and share screens, over ImageLoader. */
public class ImageUtils {

    public static void displayImage(ImageView view, String uri, int loadingRes) {
        ImageLoader.displayImage(view, uri, loadingRes);
    }

    /** Loads the image without a view, e.g. ahead of a share that needs it as a file. */
    public static void loadImage(String uri, ImageLoadingListener listener, boolean cacheOnDisk, boolean cacheInMemory) {
        ImageLoader.uil().loadImage(uri, ImageLoader.options(null, cacheOnDisk, cacheInMemory), listener);
    }

    /** The cached file of the URI, or null while it is not cached. */
    public static String getLocalPath(String uri) {
        File file = ImageLoader.uil().getDiskCache().get(uri);
        return file.exists() ? file.getAbsolutePath() : null;
    }

    public static String getImagePath(String uri) {
        return getLocalPath(uri);
    }
}
