/*
 * Keeps the delete button label in step with the checked rows by raising or lowering selectedCount
 * on each change. For example, a count of 3 appends "(3)" to the label, and a count of 0 leaves
 * the plain label.
 */
package com.ixvirio.mall.classes.chat.history;

import com.ixvirio.mall.R;

class SelectionCountListener implements SelectionListener{

	final ChatHisEditActivity activity;

	SelectionCountListener(ChatHisEditActivity chathisedit) {
		activity = chathisedit;
	}

	@Override
	public void onSelectionChanged(boolean isSelected) {
		StringBuilder builder = new StringBuilder();
		builder.append(activity.getResources().getText(R.string.history_delete));
		
		if( isSelected ) {
			activity.selectedCount++;
		} else {
			activity.selectedCount--;
		}
		
		if( 0 !=  activity.selectedCount) {
			builder.append("(");
			builder.append(activity.selectedCount);
			builder.append(")");
		} 
		activity.deleteButton.setText(builder.toString());
	}

}
