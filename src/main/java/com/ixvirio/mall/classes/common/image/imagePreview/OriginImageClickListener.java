/*
 * Starts the original-size download for a page when its original-size button is tapped. The cache
 * file was looked up when the page was built, but its existence is checked at tap time. A tap
 * therefore does nothing once the image is cached, or when the message has no URL.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;
import android.widget.Button;

import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.mall.widget.photoView.PhotoView;

import java.io.File;

class OriginImageClickListener
        implements View.OnClickListener {
    final ImagePagerAdapter owner;
    final File file;
    final PhotoMessage message;
    final PhotoView photoView;
    final Button button;

    OriginImageClickListener(ImagePagerAdapter owner, File file, PhotoMessage message, PhotoView photoView, Button button) {
        this.owner = owner;
        this.file = file;
        this.message = message;
        this.photoView = photoView;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if ((!file.exists()) && (message.getUrl() != null)) {
            owner.loadImage(message.getUrl(), photoView, button);
        }
    }
}
