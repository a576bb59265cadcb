/*
 * Requests the day after the one shown. A loading hint appears, and when a history exists,
 * getAdjacentDay with false gives the request value, sent as "next". Because showErrorOnly is
 * true, a failure shows only an error hint and leaves the current day displayed.
 */
package com.ixvirio.mall.classes.chat.history;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;

/**
 * 下一页事件
 *
 */
class NextPageClickListener implements View.OnClickListener{
	final ChatHisEditActivity activity;
	
	NextPageClickListener(ChatHisEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		HintDialog loadingHint = HintDialog.createLoadingHint(activity);
		loadingHint.setMessage(R.string.loading);
		loadingHint.show();
		if(activity.history != null){
			int requestId = HistoryTimeUtils.getAdjacentDay(activity.history.getTimestamp(), false);
			new HistoryLoadTask(activity, requestId, "next", loadingHint, new NextPageCallback(this, loadingHint), true).execute();
		}
		activity.adapter.refresh();
		activity.adapter.clearSelection();
	}
}
