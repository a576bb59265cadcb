/*
 * Click handler for one chat photo page. It reads the PhotoMessage at its position, gets image
 * info from that message's URL, width and height, then passes the URL, the info's width and
 * height, the activity and its existence flag to uploadImage.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;

class PhotoClickListener implements View.OnClickListener {

    final ImagePagerAdapter controller;
    final int position;

    PhotoClickListener(ImagePagerAdapter controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ImagePreviewAdapter2.ImageInfo2 imageInfo = controller.getImageInfo(((PhotoMessage) controller.messages.get(position)).getUrl(),
                ((PhotoMessage) controller.messages.get(position)).getWidth(), ((PhotoMessage) controller.messages.get(position)).getHeight());
        controller.uploadImage(((PhotoMessage) controller.messages.get(position)).getUrl(), imageInfo.getWidth(), imageInfo.getHeight(),
                controller.getActivity(), imageInfo.isExists());
    }
}
