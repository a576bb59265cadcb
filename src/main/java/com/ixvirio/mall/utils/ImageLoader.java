package com.ixvirio.mall.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.widget.ImageView;

import com.ixvirio.mall.Ixvirio;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The app's image helper over Universal Image Loader. Images are shown from a URI (http, file://,
 * drawable://) and kept in the memory and disk caches unless a call says otherwise; a local file
 * can be put in the disk cache under the remote URI it was uploaded to. Also small bitmap tasks:
 * compress for upload, rotate, media scan.
 */
public class ImageLoader {

    static com.nostra13.universalimageloader.core.ImageLoader uil() {
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    static DisplayImageOptions options(Drawable onLoading, boolean cacheOnDisk, boolean cacheInMemory) {
        return new DisplayImageOptions.Builder().showImageOnLoading(onLoading)
                .cacheOnDisk(cacheOnDisk).cacheInMemory(cacheInMemory).build();
    }

    private static void show(ImageView view, String uri, Drawable onLoading, boolean cacheOnDisk,
            boolean cacheInMemory, ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        uil().displayImage(uri, view, options(onLoading, cacheOnDisk, cacheInMemory), listener, progressListener);
    }

    public static void displayImage(ImageView view, String uri) {
        show(view, uri, null, true, true, null, null);
    }

    /** Shows the drawable resource while the image loads. */
    public static void displayImage(ImageView view, String uri, int loadingRes) {
        show(view, uri, view.getResources().getDrawable(loadingRes), true, true, null, null);
    }

    public static void displayImage(ImageView view, String uri, boolean cacheOnDisk) {
        show(view, uri, null, cacheOnDisk, true, null, null);
    }

    public static void displayImage(ImageView view, String uri, ImageLoadingListener listener) {
        show(view, uri, null, true, true, listener, null);
    }

    /** Shows the local file when it exists, else the URI. */
    public static void displayImage(ImageView view, String uri, String localPath, ImageLoadingListener listener) {
        if (localPath != null && new File(localPath).exists()) {
            show(view, "file://" + localPath, null, false, true, listener, null);
        } else {
            show(view, uri, null, true, true, listener, null);
        }
    }

    public static void displayImage(ImageView view, String uri, boolean cacheOnDisk, ImageLoadingListener listener) {
        show(view, uri, null, cacheOnDisk, true, listener, null);
    }

    public static void displayImage(ImageView view, String uri, ImageLoadingListener listener, int loadingRes) {
        show(view, uri, view.getResources().getDrawable(loadingRes), true, true, listener, null);
    }

    /** The progress listener hears how much of a download has arrived. */
    public static void displayImage(ImageView view, String uri, ImageLoadingListener listener, ImageLoadingProgressListener progressListener) {
        show(view, uri, null, true, true, listener, progressListener);
    }

    /** Shows the thumbnail file instead of the image when the thumbnail exists. */
    public static void displayImage(ImageView view, String uri, boolean cacheOnDisk, boolean cacheInMemory,
            Drawable onLoading, String thumbPath) {
        String source = thumbPath != null && new File(thumbPath).exists() ? "file://" + thumbPath : uri;
        show(view, source, onLoading, cacheOnDisk, cacheInMemory, null, null);
    }

    public static void display(ImageView view, String uri) {
        displayImage(view, uri);
    }

    public static void loadImage(ImageView view, String uri) {
        displayImage(view, uri);
    }

    public static void loadImage(ImageView view, String uri, ImageLoadingListener listener) {
        displayImage(view, uri, listener);
    }

    /** Shows a local image no larger than size px square, without copying it to the disk cache. */
    public static void load(ImageView view, String uri, int size) {
        view.setMaxWidth(size);
        view.setMaxHeight(size);
        displayImage(view, uri, false);
    }

    public static void loadImage(String uri, String localPath) {
        cacheImage(uri, localPath);
    }

    /**
     * Copies the local file into the disk cache under the URI, so the URI shows it without a
     * download; the URI's old bitmap leaves the memory cache.
     */
    public static void cacheImage(String uri, String localPath) {
        try {
            Files.copy(new File(localPath).toPath(), uil().getDiskCache().get(uri).toPath(), StandardCopyOption.REPLACE_EXISTING);
            uil().getMemoryCache().remove(uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The disk cache file of the URI, whether or not it is there yet. */
    public static String getCachePath(String uri) {
        return uil().getDiskCache().get(uri).getAbsolutePath();
    }

    /** Writes a JPEG copy for upload, its longer side reduced by halves to at most 1280 px. */
    public static void compressImage(String srcPath, String dstPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + srcPath);
        }
        OutputStream out = new FileOutputStream(dstPath);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
    }

    public static Drawable createDrawable(Bitmap bitmap) {
        return new BitmapDrawable(Ixvirio.getInstance().getResources(), bitmap);
    }

    /** Shows the bitmap turned by the given degrees. */
    public static void rotate(Bitmap bitmap, ImageView view, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        view.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** Lets the gallery apps see a file saved to the sdcard. */
    public static void scanMedia(File file) {
        MediaScannerConnection.scanFile(Ixvirio.getInstance(), new String[] {file.getAbsolutePath()}, null, null);
    }
}
