/*
 * Pages through a list of chat photo messages in a ViewPager. Each page is built from a layout
 * with a zoomable photo view, a save button, an original-size button and a progress view. Each
 * page picks its source in order: the message's local file, an already cached download, or else a
 * scaled remote URL through the base class's loadImageScaled. The original-size download is
 * offered only when the message has an original and neither a local nor a cached copy exists. Each
 * page's photo view is stored in the base class's view cache by position, and destroyItem removes
 * it.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.ProgressView;
import com.ixvirio.mall.widget.photoView.PhotoView;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerAdapter
        extends ImagePreviewAdapter2 {

    /**
     * Page mode passed in by the caller; the value 2 hides the save-to-album button on every page.
     */
    private int mode = 0;

    private ViewPager viewPager;
    ArrayList messages;


    public ImagePagerAdapter(ArrayList messages, Activity activity, ViewPager viewPager, int mode) {
        super(activity, viewPager);
        LogUtil.debug("===========================");
        this.viewPager = viewPager;
        this.messages = messages;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero pages.
        if ((messages != null) && (0 < messages.size())) {
            return messages.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager discard and rebuild every page whenever the
        // adapter is notified of a change.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public Object instantiateItem(View container, int position) {
        LogUtil.debug("===========================" + " " + position);
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.common_image_imageviewpager_item, null);
        ((ViewPager) container).addView(contentView);
        PhotoView photoView = (PhotoView) contentView.findViewById(R.id.imageViewPagerImage);
        ImageButton saveToAlbumButton = (ImageButton) contentView.findViewById(R.id.image_save_to_album);
        Button originButton = (Button) contentView.findViewById(R.id.image_get_origin_btn);
        ProgressView progressView = (ProgressView) contentView.findViewById(R.id.imageViewPagerProgressView);
        PhotoMessage message = (PhotoMessage) messages.get(position);
        String url = message.getUrl();
        if (url == null) {
            url = "";
        }
        // The disk-cache file for the URL is looked up whether or not it exists. A null URL
        // becomes "" first so the lookup always gets a string.
        File imageFile = ImageLoader.getInstance().getDiskCache().get(url);
        if ((messages != null) && (0 < messages.size())) {
            if (message.hasOriginal()) {
                // The label appends the original's size from formatFileSize; for example, 2048
                // bytes gives "(2K)".
                originButton.setText(getActivity().getString(R.string.common_album_get_original) + "(" + formatFileSize(message.getOriginalSize()) + ")");
                originButton.setOnClickListener(new OriginImageClickListener(this, imageFile, message, photoView, originButton));

            } else {
                originButton.setVisibility(View.GONE);
            }
        } else {
            originButton.setVisibility(View.GONE);
        }
        String fileURL = null;
        // A local path wins over the cache. In both cases the original button is hidden, since the
        // image can be shown without a download.
        if (message.getLocalPath() != null) {
            fileURL = "file://" + message.getLocalPath();
            originButton.setVisibility(View.GONE);
        } else if (imageFile.exists()) {
            fileURL = message.getUrl();
            originButton.setVisibility(View.GONE);
        }
        if (fileURL != null) {
            com.ixvirio.mall.utils.ImageLoader.displayImage(photoView, fileURL, new EmptyImageLoadListener2(this));
        } else {
            loadImageScaled(message.getWidth().intValue(), message.getHeight().intValue(), message.hasOriginal(), message.getUrl(), photoView, progressView, getActivity());
        }
        saveToAlbumButton.setOnClickListener(new PhotoClickListener(this, position));
        photoView.setOnLongClickListener(new PhotoLongClickListener(this, position));
        photoView.setOnClickListener(new ActivityCloseListener(this));
        // The photo view itself is cached; resetPhotoScale finds it again through its own id.
        getViewCache().put(Integer.valueOf(position), photoView);
        if (2 == mode) {
            saveToAlbumButton.setVisibility(View.GONE);
        }
        return contentView;
    }


}
