/*
 * Closes the preview when a photo is tapped, either through the ImageViewPager host or by
 * finishing the adapter's activity with the closing animation.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.R;

/**
 * 点击图片，关闭页面
 */
class CloseClickListener implements View.OnClickListener {
    final PreviewPagerAdapter owner;

    CloseClickListener(PreviewPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // PreviewPagerAdapter's constructor sets context to its activity, so this branch casts
        // that activity to ImageViewPager and lets it close itself.
        if (owner.context != null) {
            ((ImageViewPager) owner.context).close();
        } else {
            owner.getActivity().finish();
            owner.getActivity().overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        }

    }
}
