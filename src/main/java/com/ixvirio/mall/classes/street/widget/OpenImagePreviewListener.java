/*
 * On a tap on a gallery page, builds the URL of every image in the fragment's array at a
 * screen-width square scale and opens ImageViewPager with them, starting at the tapped page's
 * index. The activity is started for a result through the fragment's host activity with request
 * code 10, with an open transition. A null or empty array makes the tap do nothing.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.mall.utils.DensityUtil;

/**
 * OpenImagePreviewListener.java
 */
class OpenImagePreviewListener implements View.OnClickListener {
    final ImagePageFragment fragment;

    OpenImagePreviewListener(ImagePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {


        if (fragment.images != null && fragment.images.length > 0) {


            String[] urls = new String[fragment.images.length];
            int w = DensityUtil.getScreenWidth();

            for (int i = 0; i < fragment.images.length; i++) {

                fragment.images[i].setViewScale(w, w);
                urls[i] = fragment.images[i].getCommonUrl();

            }


            Intent intent = new Intent(fragment.getActivity(), ImageViewPager.class);
                intent.putExtra("imageUrls", urls);
                intent.putExtra("from", 8);

                intent.putExtra("position", fragment.position);
                fragment.getActivity().startActivityForResult(intent, 10);
            fragment.getActivity().overridePendingTransition(R.anim.activity_open_enter,R.anim.activity_open_exit);
        }

    }

}
