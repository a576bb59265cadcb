/*
 * Turns the checked rows of the history list into a server delete request. Each selected position
 * is looked up in activity.messages. This yields matching arrays of ids and seq values, plus the
 * message objects that DeleteSelectedCallback removes locally once the server confirms.
 */
package com.ixvirio.mall.classes.chat.history;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.messagelist.message.model.ChatMessage;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.request.MessageDeleteRequest;

import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * 删除事件
 *
 */
class DeleteSelectedClickListener implements View.OnClickListener {
	final ChatHisEditActivity activity;
	
	DeleteSelectedClickListener(ChatHisEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Set<Integer> deleteList = activity.adapter.getSelectedPositions();
		Iterator<Integer> deleteIds = deleteList.iterator();
		// ids and seqIds are filled with the same index, so entry i of each belongs to one
		// message. Their order follows the set's iterator.
		Long[] ids = new Long[deleteList.size()];
		Integer[] seqIds = new Integer[deleteList.size()];
		Vector<ChatMessage> deleteItems = new Vector<ChatMessage>();
		int seqIdIdx = 0;
		int objectidIdx = 0;
		while(deleteIds.hasNext()){
			Integer deleteId = deleteIds.next();
			ids[objectidIdx] = ((ChatMessage) activity.messages.get(deleteId)).getId();
			seqIds[seqIdIdx] = ((ChatMessage) activity.messages.get(deleteId)).getSeq();
			seqIdIdx++;
			objectidIdx++;
			deleteItems.add( (ChatMessage) activity.messages.get(deleteId.intValue()) );
		}
		MessageDeleteRequest req = new MessageDeleteRequest(new DeleteSelectedCallback(this, activity, deleteItems));
		// With nothing selected, no request is sent and a hint asks the user to pick items.
		// Otherwise the selection, the counter and the label are reset at once, before the reply
		// arrives.
		if(deleteList.size() > 0){
			req.deleteMessages(seqIds, ids);
			activity.selectedCount = 0;
			activity.adapter.clearSelection();
			activity.adapter.refresh();
			activity.deleteButton.setText(activity.getResources().getText(R.string.history_delete));
		}else{
			HintDialog dialog = new HintDialog(activity);
			dialog.setMessage(R.string.history_select_item);
			dialog.showFor(1500L);
		}
	}
}
