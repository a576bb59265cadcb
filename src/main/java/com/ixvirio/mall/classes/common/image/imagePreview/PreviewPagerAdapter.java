/*
 * Pager that only displays images from a list of addresses. Each page loads its image with a
 * progress indicator, a long press offers to save the image, and a tap closes the preview. The
 * addresses are copied into a raw ArrayList at construction, and the host activity is kept as
 * context so that CloseClickListener can close through it.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.widget.ProgressView;
import com.ixvirio.mall.widget.photoView.PhotoView;

import java.util.ArrayList;

/**
 * ViewPager适配器
 */
public class PreviewPagerAdapter extends ImagePreviewAdapter2 {

    /**
     * Holds the host activity; CloseClickListener casts it to ImageViewPager when it is not null.
     */
    Context context = null;
    ArrayList urls = new ArrayList();

    public PreviewPagerAdapter(Activity activity, ViewPager background, String[] urls) {
        super(activity, background);
        this.context = activity;
        addUrls(urls);
    }

    @Override
    public int getCount() {
        return urls.size() > 0 ? urls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {

        View photoView = getActivity().getLayoutInflater().inflate(R.layout.common_image_imageviewpager_item, null);
        ((ViewPager) container).addView(photoView);

        PhotoView imageView = (PhotoView) photoView.findViewById(R.id.imageViewPagerImage);
        ImageButton saveButton = (ImageButton) photoView.findViewById(R.id.image_save_to_album);
        Button originButton = (Button) photoView.findViewById(R.id.image_get_origin_btn);
        ProgressView progressView = (ProgressView) photoView.findViewById(R.id.imageViewPagerProgressView);
        // The per-page save and origin buttons are hidden; saving goes through the long-press
        // dialog instead.
        originButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);

        ImageLoader.displayImage(imageView, (String) urls.get(position), new ProgressImageLoadListener(this, progressView));
        // The listener keeps this page's position and uses it to pick the address to save.
        imageView.setOnLongClickListener(new SaveLongClickListener(this, position));
        imageView.setOnClickListener(new CloseClickListener(this));
        getViewCache().put(position, imageView);

        return photoView;
    }

    private void addUrls(String[] urls) {
        for (int i = 0; i < urls.length; i++) {
            this.urls.add(urls[i]);
        }
    }
}
