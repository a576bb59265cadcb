package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;
import android.widget.Button;

import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.mall.widget.photoView.PhotoView;

import java.io.File;

/**
 * Fetches the full image into the PhotoView when the original-image button is clicked.
 */
class OriginImageClickListener
        implements View.OnClickListener {
    final ImagePagerAdapter owner;
    final File file;
    final PhotoMessage message;
    final PhotoView photoView;
    final Button button;

    OriginImageClickListener(ImagePagerAdapter paramImagePagerAdapter, File paramFile, PhotoMessage paramPhotoMessage, PhotoView paramPhotoView, Button paramButton) {
        this.owner = paramImagePagerAdapter;
        this.file = paramFile;
        this.message = paramPhotoMessage;
        this.photoView = paramPhotoView;
        this.button = paramButton;
    }

    @Override
    public void onClick(View paramView) {
        // Loads only when the File is still missing and a url exists.
        if ((!file.exists()) && (message.getUrl() != null)) {
            owner.loadImage(message.getUrl(), photoView, button);
        }
    }
}
