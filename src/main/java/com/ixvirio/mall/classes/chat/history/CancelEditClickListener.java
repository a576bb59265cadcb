/*
 * Takes the history edit screen out of edit mode. A click hides the checkboxes and the delete bar,
 * resets the edit views, clears every adapter selection, and restores the plain delete label and
 * the title.
 */
package com.ixvirio.mall.classes.chat.history;

import android.view.View;

import com.ixvirio.mall.R;

class CancelEditClickListener implements View.OnClickListener{
	final ChatHisEditActivity activity;
	
	CancelEditClickListener(ChatHisEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.setEditMode(false);
		activity.showCheckboxes(false);
		activity.showDeleteBar(false);
		activity.resetEditViews();
		activity.adapter.clearSelection();
		activity.deleteButton.setText(activity.getResources().getText(R.string.history_delete));
		activity.topBarView.setTitle(activity.buildTitle(new Integer[]{}));
		// The counter is reset along with clearSelection because SelectionCountListener adds and
		// subtracts from it on each change. If it were left stale, the next label would show a
		// wrong count.
		activity.selectedCount = 0;
	}
	
}
