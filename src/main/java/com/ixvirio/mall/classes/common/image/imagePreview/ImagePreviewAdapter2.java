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

/**
 * Base pager adapter for the image preview screen. It holds the page view cache and the shared
 * load, save and upload helpers. It shows no pages itself; ImagePagerAdapter supplies the count,
 * the views and isViewFromObject.
 */
public class ImagePreviewAdapter2 extends PagerAdapter {

    private ViewPager viewPager;
    Activity activity;

    /**
     * Maps a page position to that page's PhotoView. The subclass fills it in instantiateItem, and
     * destroyItem removes each entry.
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
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return false;
    }

    @Override
    public void destroyItem(View paramView, int paramInt, Object paramObject) {
        // Removing the entry keeps resetPhotoScale from touching a view the pager has already
        // removed.
        imageViewCache.remove(paramInt);
        ((ViewPager) paramView).removeView((View) paramObject);
    }


    /**
     * Offers two choices: upload to the album, or copy localPath onto the sdcard.
     */
    protected void showSaveDialog(String paramString1, String localPath, int width, int height) {
        LogUtil.debug("showCommonDialog");
        CommonDialog localCommonDialog = new CommonDialog(this.activity);
        localCommonDialog.addButton(R.string.chat_add_2_album, 1, new SaveToAlbumListener(this, localCommonDialog, paramString1, localPath, width, height));
        localCommonDialog.addButton(R.string.chat_save_2_sdcard, 1, new SaveToSdcardListener(this, localCommonDialog, localPath));
        localCommonDialog.show();
    }


    protected void uploadImage(String paramString, int width, int height, Activity paramActivity, boolean flag) {
        // The flag is passed to addPhoto as 1 or 0.
        new PhotoApi(new UploadNetCallback(this, paramActivity, paramActivity)).addPhoto(paramString, width, height, flag ? 1 : 0);
    }


    protected void uploadLocalFile(String paramString) {
        ImageUploader.getInstance().upload(getLocalPath(paramString), activity, new UploadCallback(this), 1);
    }


    /**
     * Returns null when the File that ImageLoader.a().e().a gives for this key does not exist.
     */
    protected String getLocalPath(String paramString) {
        File localFile = ImageLoader.a().e().a(paramString);
        if (localFile.exists()) {
            return localFile.getAbsolutePath();
        }
        return null;
    }


    protected ImageInfo2 getImageInfo(String paramString, int width, int height) {
        // If ImageLoader.a().b().b returns a Bitmap for the path, its real size replaces the width
        // and height passed in.
        boolean isExists = ImageLoader.a().e().a(paramString).exists();
        Bitmap localBitmap = (Bitmap) ImageLoader.a().b().b(paramString);
        if (localBitmap != null) {
            width = localBitmap.getWidth();
            height = localBitmap.getHeight();
        }
        ImageInfo2 localImageInfo = new ImageInfo2();
        localImageInfo.setWidth(width);
        localImageInfo.setHeight(height);
        localImageInfo.setExists(isExists);
        localImageInfo.setPath(paramString);
        return localImageInfo;
    }


    /**
     * The button is disabled while the load runs and shows the progress percentage.
     */
    protected void loadImage(String paramString, ImageView paramButton, Button paramImageView) {
        com.ixvirio.mall.utils.ImageLoader.displayImage(paramButton, paramString, new ButtonStateListener(this, paramImageView),
                new DownloadProgressListener(this, paramImageView));
    }

    protected void fadeIn(View paramView) {
        Animation localAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        paramView.setAnimation(localAnimation);
        localAnimation.start();
    }

    protected void fadeOut(View paramView) {
        Animation localAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        paramView.setAnimation(localAnimation);
        localAnimation.start();
    }

    protected void loadImageScaled(int serverWidth, int serverHeight, boolean flag, String paramString, ImageView paramButton, ProgressView paramView, Activity paramActivity) {
        if (flag) {
            ImageInfo2 localImageInfo = computeThumbnailInfo(serverWidth, serverHeight);
            // Requests a resized copy, e.g. 2000x1000 becomes "?imageView/2/w/1280/h/1000/q/70".
            paramString = paramString + "?imageView/2/w/" + localImageInfo.getWidth() + "/h/" + localImageInfo.getHeight() + "/q/" + localImageInfo.getQuality();
        }
        // The second argument is derived from the final url, including the query.
        com.ixvirio.mall.utils.ImageLoader.displayImage(paramButton, paramString,
                ImageLoader.a().e().a(paramString).getAbsolutePath(), new ImageLoadListener(this, paramView, paramActivity));
    }


    /**
     * Quality depends on the larger side: above 1280 gives 70 and caps width at 1280, above 720
     * gives 75, above 300 gives 85, otherwise 0.
     */
    protected ImageInfo2 computeThumbnailInfo(int serverWidth, int height) {
        ImageInfo2 localImageInfo = new ImageInfo2();
        int quality = 0;
        if ((serverWidth > 1280) || (height > 1280)) {
            quality = 70;
            serverWidth = 1280;

        } else if ((serverWidth > 720) || (height > 720)) {
            quality = 75;

        } else if ((serverWidth > 300) || (height > 300)) {
            quality = 85;

        }
        localImageInfo.setQuality(quality);
        localImageInfo.setWidth(serverWidth);
        localImageInfo.setHeight(height);
        return localImageInfo;
    }


    public void resetPhotoScale(int paramInt) {
        // Does nothing when the page is not cached. The cached entry can be the PhotoView itself,
        // because findViewById also matches a view's own id.
        View localView = (View) imageViewCache.get(paramInt);
        if (localView != null) {
            PhotoView localPhotoView = (PhotoView) localView.findViewById(R.id.imageViewPagerImage);
            if (localPhotoView != null) {
                // Resets zoom to the minimum scale without animation.
                localPhotoView.setScale(localPhotoView.getMinimumScale(), false);
            }
        }
    }

    public void broadcastImageAction(String paramString1, int paramInt, int[] paramArrayOfInt, boolean paramBoolean, String paramString2) {
        Intent localIntent = new Intent();
        localIntent.setAction(paramString1);
        // Receivers read the extras "image_origin_flag", "from" and "image_select_map".
        localIntent.putExtra("image_origin_flag", paramBoolean);
        localIntent.putExtra("from", paramInt);
        localIntent.putExtra("image_select_map", paramArrayOfInt);
        getActivity().sendBroadcast(localIntent);
    }


    public boolean isDownloadable(String paramString) {
        return false;
    }

    public Activity getActivity() {
        return activity;
    }


    /**
     * Formats a byte count as whole kilobytes, or as megabytes with two decimals.
     */
    public String formatFileSize(long paramLong) {
        StringBuilder localStringBuilder = new StringBuilder();
        String str;
        // Truncates to whole kilobytes first, so 1500 bytes shows as "1K".
        float f = (int) (paramLong / 1024.0F) * 1.0F;
        DecimalFormat localDecimalFormat = new DecimalFormat("0");
        str = localDecimalFormat.format(f);
        // The test is strictly greater: 1024 KB prints "1024K", while 1,572,864 bytes (1536 KB)
        // prints "1.50M".
        if (f > 1024.0F) {
            localDecimalFormat = new DecimalFormat("0.00");
            str = localDecimalFormat.format(f / 1024.0F);
            str = str + "M";
        } else {
            str = str + "K";
        }
        return str;
    }

    public HashMap getViewCache() {
        return imageViewCache;
    }

    /**
     * Width, height, quality, path and local-existence flag for one image.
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
