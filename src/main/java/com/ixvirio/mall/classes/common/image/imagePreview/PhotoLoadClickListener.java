/*
 * Reloads the photo captured at construction into the image view of the page at that position,
 * passing the owner's origin button on to loadImage.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;
import android.widget.ImageView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.model.album.Photo;

/**
 * 单击加载图片监听
 */
class PhotoLoadClickListener implements View.OnClickListener {
    final ImagePreviewAdapter owner;
    final Photo photo;
    final int position;

    PhotoLoadClickListener(ImagePreviewAdapter owner, Photo photo, int position) {
        this.owner = owner;
        this.photo = photo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The view is looked up by the stored position, so that page's item view must still be
        // present in itemViews.
        owner.loadImage(photo.getUrl(), (ImageView) owner.itemViews.get(position).findViewById(R.id.imageViewPagerImage), owner.originButton);
    }
}
