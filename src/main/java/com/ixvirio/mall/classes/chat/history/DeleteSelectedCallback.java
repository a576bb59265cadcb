/*
 * Handles the server reply to deleting the selected history messages. On success it removes each
 * message from local storage, from the activity's message list and from the adapter. It then
 * re-shows the checkboxes, refreshes the list and shows a success hint. On an error code it only
 * dismisses the loading hint before the default handling.
 */
package com.ixvirio.mall.classes.chat.history;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.messagelist.ChatMessageManager;
import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteSelectedCallback extends NetworkErrorHandler {
	final Vector<ChatMessage> items;
	final DeleteSelectedClickListener parent;
	/**
	 * Created in onPrepare, which is why both reply paths null-check it before dismissing.
	 */
	HintDialog loadingDialog;
	
	DeleteSelectedCallback(DeleteSelectedClickListener parent, Context context, Vector<ChatMessage> items){
		super(context);
		this.parent = parent;
		this.items = items;
	}
	
	@Override
	public void onPrepare() {
		super.onPrepare();
		loadingDialog = HintDialog.createLoadingHint(parent.activity);
	}

	@Override
	public void logResponse(JSONObject json)
			throws JSONException {
		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
		super.logResponse(json);
		
		for(int i=0;i<items.size(); i++){
			ChatMessage chatMessage = items.get(i);
			// A message still held by ChatMessageManager is deleted through that cached copy. One
			// that is not cached is deleted straight from the database.
			ChatMessage cacheMessage = ChatMessageManager.getInstance().findMessage(chatMessage.getId());
			if(cacheMessage == null){
				chatMessage.deleteFromDb();
			}else{
				cacheMessage.delete();
			}
			// The index must be read before removeElement. After removal, indexOf no longer finds
			// this message, so the adapter row could not be located.
			int itemIndex = parent.activity.messages.indexOf(chatMessage);
			parent.activity.messages.removeElement(chatMessage);
			parent.activity.adapter.removeItem(itemIndex);
		}
		parent.activity.showCheckboxes(true);
		parent.activity.adapter.refresh();
		HintDialog dialog = new HintDialog(parent.activity);
		dialog.setMessage(R.string.album_delete_photo_success);
		dialog.showFor(1500L);
	}

	@Override
	public void handleErrorCode(int errCode) {
		if (null != loadingDialog) {
			loadingDialog.dismiss();
		}
		super.handleErrorCode(errCode);
	}

}
