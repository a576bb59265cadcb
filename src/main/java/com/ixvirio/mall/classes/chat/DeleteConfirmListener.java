/*
 * Carries out a confirmed delete. It stops voice playback if the message being deleted is the one
 * playing, removes the message from the chat list, sends a MessageDeleteRequest for it and closes
 * the confirmation dialog.
 */
package com.ixvirio.mall.classes.chat;

import android.view.View;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.model.VoiceMessage;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.net.request.MessageDeleteRequest;
import com.ixvirio.mall.utils.voice.VoicePlayerManager;

class DeleteConfirmListener implements View.OnClickListener {
    final DeleteClickListener parent;
    final ConfirmDialog       dialog;

    DeleteConfirmListener(DeleteClickListener parent,
            ConfirmDialog dialog) {
        super();
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 删除
        if (parent.message instanceof VoiceMessage) {
            // Matching is by id, so only playback of this very message is stopped.
            ChatMessage message = VoicePlayerManager
                    .getInstance().getPlayingMessage();
            if ((null != message)
                    && (message.getId() == parent.message
                            .getId())) {
                VoicePlayerManager.getInstance()
                        .stop();
            }
        }

        parent.message.removeFromList();
        MessageDeleteRequest messageDeleteRequest = new MessageDeleteRequest(
                parent.adapter.context);
        // The request takes parallel arrays; here each holds a single entry, the message's time
        // and its id.
        messageDeleteRequest.delete(
                new Integer[] { parent.message.getTime() },
                new Long[] { parent.message.getId() });
        dialog.dismiss();
    }
};
