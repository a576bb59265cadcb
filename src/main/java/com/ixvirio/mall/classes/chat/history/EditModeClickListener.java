/*
 * Closes the history edit screen on click by calling finishWithDefault. No edit-mode state is
 * changed here.
 */
package com.ixvirio.mall.classes.chat.history;

import android.view.View;

class EditModeClickListener implements View.OnClickListener {
	final ChatHisEditActivity chatHisEditActivity;

	EditModeClickListener(ChatHisEditActivity chatHisEditActivity) {
		this.chatHisEditActivity = chatHisEditActivity;
	}

	@Override
	public void onClick(View v) {
		chatHisEditActivity.finishWithDefault();
	}
}
