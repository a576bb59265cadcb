/*
 * Saves the image on the page the owner's pager is showing, using the url of the Photo at that
 * index in the owner's photos list.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.model.album.Photo;

/**
 * 图片操作按钮监听
 */
class PhotoActionClickListener implements View.OnClickListener {
    final ImagePreviewAdapter owner;

    PhotoActionClickListener(ImagePreviewAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.saveImage(((Photo) owner.photos.get(owner.viewPager2.getCurrentItem())).getUrl());
    }
}
