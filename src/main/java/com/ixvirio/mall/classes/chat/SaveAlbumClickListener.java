/*
 * Save-to-album button of the long-press menu: closes the menu and uploads the image message's
 * file path, width and height through ChatAdapter.uploadPhoto.
 */
package com.ixvirio.mall.classes.chat;

import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;

class SaveAlbumClickListener implements View.OnClickListener {
    final ChatAdapter       adapter;
    final CommonDialog dialog;
    final ChatMessage       message;

    SaveAlbumClickListener(ChatAdapter adapter, CommonDialog dialog,
            ChatMessage message) {
        super();
        this.adapter = adapter;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The menu adds this button only for image messages, and these casts require such messages
        // to be PhotoMessage instances.
        adapter.uploadPhoto(((PhotoMessage) message).getPath(),
                ((PhotoMessage) message).getWidth(), ((PhotoMessage) message).getHeight());
    }
};
