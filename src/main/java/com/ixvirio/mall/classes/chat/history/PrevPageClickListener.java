/*
 * Requests the day before the one shown. getAdjacentDay with true gives the value, which is sent
 * as "prev" with showErrorOnly true. The adapter selection is cleared right after the request
 * starts, without waiting for the result.
 */
package com.ixvirio.mall.classes.chat.history;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;

/**
 * 上一页事件
 *
 */
class PrevPageClickListener implements View.OnClickListener {
	final ChatHisEditActivity activity;
	
	PrevPageClickListener(ChatHisEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HintDialog loadingHint = HintDialog.createLoadingHint(activity);
		loadingHint.setMessage(R.string.loading);
		loadingHint.show();
		if(activity.history != null){
			int requestId = HistoryTimeUtils.getAdjacentDay(activity.history.getTimestamp(), true);
			new HistoryLoadTask(activity, requestId, "prev", loadingHint, new PrevPageCallback(this), true).execute();
		}
		activity.adapter.refresh();
		activity.adapter.clearSelection();
	}
}
