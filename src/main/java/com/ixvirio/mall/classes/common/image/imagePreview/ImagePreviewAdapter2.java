/*
 * Base pager adapter for image previews. It holds the activity, a map of page views by position,
 * and helpers that subclasses call. The loading helpers attach listeners that drive a button or a
 * progress view, and loadImageScaled rewrites a URL to request a smaller rendition. The save
 * dialog offers two actions: adding to the album and copying to the sdcard. Adding sends a remote
 * URL to PhotoApi, or uploads a cached local file through ImageUploader. The base returns zero
 * pages and matches no views, so subclasses override getCount and isViewFromObject.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;
import com.ixvirio.mall.net.PhotoApi;
import com.ixvirio.mall.utils.ImageUploader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.ProgressView;
import com.ixvirio.mall.widget.photoView.PhotoView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;

public class ImagePreviewAdapter2 extends PagerAdapter {

    private ViewPager viewPager;
    Activity activity;

    /**
     * Page views keyed by position: filled by subclasses in instantiateItem, emptied in
     * destroyItem, and read by resetPhotoScale.
     */
    private HashMap<Integer, View> imageViewCache = new HashMap<Integer, View>();

    public ImagePreviewAdapter2(Activity activity, ViewPager viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Removing the cache entry means resetPhotoScale skips pages the pager has destroyed.
        imageViewCache.remove(position);
        ((ViewPager) container).removeView((View) object);
    }


    protected void showSaveDialog(String url, String localPath, int width, int height) {
        LogUtil.debug("showCommonDialog");
        CommonDialog dialog = new CommonDialog(this.activity);
        // The album action receives both the remote URL and the local path; the sdcard action
        // receives only the local path.
        dialog.addButton(R.string.chat_add_2_album, 1, new SaveToAlbumListener(this, dialog, url, localPath, width, height));
        dialog.addButton(R.string.chat_save_2_sdcard, 1, new SaveToSdcardListener(this, dialog, localPath));
        dialog.show();
    }


    protected void uploadImage(String url, int width, int height, Activity activity, boolean flag) {
        // The existence flag reaches addPhoto as 1 or 0. The same activity serves as both the
        // network context and the dialog's owner.
        new PhotoApi(new UploadNetCallback(this, activity, activity)).addPhoto(url, width, height, flag ? 1 : 0);
    }


    protected void uploadLocalFile(String url) {
        ImageUploader.getInstance().upload(getLocalPath(url), activity, new UploadCallback(this), 1);
    }


    /**
     * Returns the absolute path of the URL's disk-cache file, or null when nothing is cached for
     * it.
     */
    protected String getLocalPath(String url) {
        File file = ImageLoader.getInstance().getDiskCache().get(url);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }


    protected ImageInfo2 getImageInfo(String path, int width, int height) {
        // The given dimensions are only defaults: a decoded bitmap in the memory cache replaces
        // them with its real size. The exists flag reports whether the disk cache holds the file.
        boolean isExists = ImageLoader.getInstance().getDiskCache().get(path).exists();
        Bitmap bitmap = ImageLoader.getInstance().getMemoryCache().get(path);
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
        ImageInfo2 imageInfo = new ImageInfo2();
        imageInfo.setWidth(width);
        imageInfo.setHeight(height);
        imageInfo.setExists(isExists);
        imageInfo.setPath(path);
        return imageInfo;
    }


    /**
     * ButtonStateListener blocks taps on the button while DownloadProgressListener writes the
     * percentage into it.
     */
    protected void loadImage(String url, ImageView imageView, Button button) {
        com.ixvirio.mall.utils.ImageLoader.displayImage(imageView, url, new ButtonStateListener(this, button),
                new DownloadProgressListener(this, button));
    }

    protected void fadeIn(View view) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        view.setAnimation(animation);
        animation.start();
    }

    protected void fadeOut(View view) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        view.setAnimation(animation);
        animation.start();
    }

    protected void loadImageScaled(int serverWidth, int serverHeight, boolean flag, String url, ImageView imageView, ProgressView progressView, Activity activity) {
        // The URL is rewritten with width, height and quality parameters from computeThumbnailInfo
        // only when flag is set; otherwise it is loaded as given.
        if (flag) {
            ImageInfo2 imageInfo = computeThumbnailInfo(serverWidth, serverHeight);
            url = url + "?imageView/2/w/" + imageInfo.getWidth() + "/h/" + imageInfo.getHeight() + "/q/" + imageInfo.getQuality();
        }
        // The disk-cache path is taken from the final URL, so scaled and unscaled loads use
        // different cache files.
        com.ixvirio.mall.utils.ImageLoader.displayImage(imageView, url,
                ImageLoader.getInstance().getDiskCache().get(url).getAbsolutePath(), new ImageLoadListener(this, progressView, activity));
    }


    /**
     * Picks a quality by size band and caps only the width. For example, 2000x1500 gives quality
     * 70, width 1280 and height 1500, while 1000x500 gives 75 and keeps both sides. Sizes of
     * 300x300 and below give 0. A side equal to a limit falls into the lower band, so 1280x1280
     * gives 75.
     */
    protected ImageInfo2 computeThumbnailInfo(int serverWidth, int height) {
        ImageInfo2 imageInfo = new ImageInfo2();
        int quality = 0;
        if ((serverWidth > 1280) || (height > 1280)) {
            quality = 70;
            serverWidth = 1280;

        } else if ((serverWidth > 720) || (height > 720)) {
            quality = 75;

        } else if ((serverWidth > 300) || (height > 300)) {
            quality = 85;

        }
        imageInfo.setQuality(quality);
        imageInfo.setWidth(serverWidth);
        imageInfo.setHeight(height);
        return imageInfo;
    }


    /**
     * Returns the cached page at this position to its minimum zoom without animation; it does
     * nothing if that page is not cached.
     */
    public void resetPhotoScale(int position) {
        View view = imageViewCache.get(position);
        if (view != null) {
            PhotoView photoView = (PhotoView) view.findViewById(R.id.imageViewPagerImage);
            if (photoView != null) {
                photoView.setScale(photoView.getMinimumScale(), false);
            }
        }
    }

    public void broadcastImageAction(String action, int from, int[] selectedIds, boolean original, String currentUrl) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("image_origin_flag", original);
        intent.putExtra("from", from);
        intent.putExtra("image_select_map", selectedIds);
        getActivity().sendBroadcast(intent);
    }


    public boolean isDownloadable(String url) {
        return false;
    }

    public Activity getActivity() {
        return activity;
    }


    /**
     * Truncates to whole kilobytes first. At 1024 K or less it shows K; above that, megabytes with
     * two decimals. For example, 2048 bytes gives "2K", 1536000 gives 1500 K and "1.46M", and
     * 1048576 gives exactly 1024 K, which stays "1024K".
     */
    public String formatFileSize(long size) {
        StringBuilder builder = new StringBuilder();
        String result;
        float kilobytes = (int) (size / 1024.0F) * 1.0F;
        DecimalFormat decimalFormat = new DecimalFormat("0");
        result = decimalFormat.format(kilobytes);
        if (kilobytes > 1024.0F) {
            decimalFormat = new DecimalFormat("0.00");
            result = decimalFormat.format(kilobytes / 1024.0F);
            result = result + "M";
        } else {
            result = result + "K";
        }
        return result;
    }

    public HashMap getViewCache() {
        return imageViewCache;
    }

    /**
     * Holder for an image's size, path, disk-cache existence and thumbnail quality, filled by
     * getImageInfo and computeThumbnailInfo.
     */
    class ImageInfo2 {
        private boolean exists = false;
        private int height;
        private String path;
        private int quality;
        private int width;

        ImageInfo2() {

        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public boolean isExists() {
            return exists;
        }

        public void setExists(boolean exists) {
            this.exists = exists;
        }

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }
    }

}
