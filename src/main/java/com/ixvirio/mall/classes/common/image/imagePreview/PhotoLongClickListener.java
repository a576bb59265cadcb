/*
 * Long-press handler for a chat photo page that opens the controller's save dialog with the
 * message's URL, local path, width and height.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.mall.utils.LogUtil;

class PhotoLongClickListener implements View.OnLongClickListener {

    final ImagePagerAdapter controller;
    final int position;

    PhotoLongClickListener(ImagePagerAdapter controller, int position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // With no local path on the controller's message, the chat message manager's message at
        // the same index is tried instead; if that also has none, only an error is logged and no
        // dialog opens.
        if(((PhotoMessage) controller.messages.get(position)).getLocalPath() == null){
            LogUtil.error("ChatImagePreviewController photoMessages = "+((PhotoMessage) controller.messages.get(position)).getUrl(),true);
            PhotoMessage message = (PhotoMessage) ChatMessageManager.getInstance().getMessages().get(position);
            if(message.getLocalPath() == null){
                LogUtil.error("ChatImagePreviewController message ="+message.getUrl(),true);
            }else{
                controller.showSaveDialog(message.getUrl(), message.getLocalPath(), message.getWidth(), message.getHeight());
            }
        }else{
            controller.showSaveDialog(((PhotoMessage) controller.messages.get(position)).getUrl(), ((PhotoMessage) controller.messages.get(position)).getLocalPath(),
            ((PhotoMessage) controller.messages.get(position)).getWidth(), ((PhotoMessage) controller.messages.get(position)).getHeight());
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
