/*
 * On each edit, measures the trimmed label with the activity's weighted count, sets the activity's
 * tooLong flag, and shows the count against the limit of 16.
 */
package com.ixvirio.mall.classes.chat;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvirio.mall.R;

/**
 * Counts the label's weighted length (wide characters count 2) against the limit of 16.
 */
class StatusTextWatcher implements TextWatcher {
	static final int MAX_LENGTH = 16;
	final AddStatusActivity activity;

	StatusTextWatcher(AddStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int length = activity.countWeightedLength(s.toString().trim());
		// Example: 9 wide characters weigh 18, more than 16, so tooLong becomes true.
		activity.tooLong = length > MAX_LENGTH;
		activity.countView.setText(activity.getString(R.string.chat_addstatus_text_max, length, MAX_LENGTH));
	}
}
