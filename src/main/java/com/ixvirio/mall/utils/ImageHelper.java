package com.ixvirio.mall.utils;

import android.widget.ImageView;

/** Shows an image in a view; see ImageLoader.displayImage. */
public class ImageHelper {

    public static void display(ImageView view, String uri) {
        ImageLoader.displayImage(view, uri);
    }
}
