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

/**
 * Pager over PhotoMessage items. Mode 2 hides the save-to-album button.
 */
public class ImagePagerAdapter
        extends ImagePreviewAdapter2 {

    private int mode = 0;

    private ViewPager viewPager;
    ArrayList messages;


    public ImagePagerAdapter(ArrayList paramArrayList, Activity paramActivity, ViewPager paramViewPager, int i) {
        super(paramActivity, paramViewPager);
        LogUtil.debug("===========================");
        this.viewPager = paramViewPager;
        this.messages = paramArrayList;
        this.mode = i;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        if ((messages != null) && (0 < messages.size())) {
            return messages.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(Object paramObject) {
        // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }


    @Override
    public Object instantiateItem(View paramView, int paramInt) {
        LogUtil.debug("===========================" + " " + paramInt);
        // Each page inflates its own layout and is added to the pager before its views are looked
        // up.
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.common_image_imageviewpager_item, null);
        ((ViewPager) paramView).addView(contentView);
        PhotoView photoView = (PhotoView) contentView.findViewById(R.id.imageViewPagerImage);
        ImageButton localImageButton = (ImageButton) contentView.findViewById(R.id.image_save_to_album);
        Button localButton = (Button) contentView.findViewById(R.id.image_get_origin_btn);
        ProgressView progressView = (ProgressView) contentView.findViewById(R.id.imageViewPagerProgressView);
        PhotoMessage message = (PhotoMessage) messages.get(paramInt);
        String url = message.getUrl();
        // An empty string replaces a null url so that a key is still passed to the lookup.
        if (url == null) {
            url = "";
        }
        File imageFile = ImageLoader.a().e().a(url);
        if ((messages != null) && (0 < messages.size())) {
            // The original-image button appears only when an original exists. Its label includes
            // the size, e.g. "(1.50M)".
            if (message.hasOriginal()) {
                localButton.setText(getActivity().getString(R.string.common_album_get_original) + "(" + formatFileSize(message.getOriginalSize()) + ")");
                localButton.setOnClickListener(new OriginImageClickListener(this, imageFile, message, photoView, localButton));

            } else {
                localButton.setVisibility(View.GONE);
            }
        } else {
            localButton.setVisibility(View.GONE);
        }
        String fileURL = null;
        // Load order: message localPath first, then the url when its File exists, otherwise the
        // scaled remote load. The first two also hide the original-image button.
        if (message.getLocalPath() != null) {
            fileURL = "file://" + message.getLocalPath();
            localButton.setVisibility(View.GONE);
        } else if (imageFile.exists()) {
            fileURL = message.getUrl();
            localButton.setVisibility(View.GONE);
        }
        if (fileURL != null) {
            com.ixvirio.mall.utils.ImageLoader.displayImage(photoView, fileURL, new EmptyImageLoadListener2(this));
        } else {
            // A scaled copy is requested only when an original exists; otherwise the plain url is
            // loaded.
            loadImageScaled(message.getWidth().intValue(), message.getHeight().intValue(), message.hasOriginal(), message.getUrl(), photoView, progressView, getActivity());
        }
        localImageButton.setOnClickListener(new PhotoClickListener(this, paramInt));
        photoView.setOnLongClickListener(new PhotoLongClickListener(this, paramInt));
        photoView.setOnClickListener(new ActivityCloseListener(this));
        // The PhotoView is cached rather than contentView, and resetPhotoScale relies on this.
        getViewCache().put(Integer.valueOf(paramInt), photoView);
        if (2 == mode) {
            localImageButton.setVisibility(View.GONE);
        }
        return contentView;
    }


}
