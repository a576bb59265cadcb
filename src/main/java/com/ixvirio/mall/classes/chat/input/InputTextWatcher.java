/*
 * Cuts the reply back to 500 characters whenever an edit makes it longer, and shows a toast saying
 * the text is too long.
 */
package com.ixvirio.mall.classes.chat.input;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.ToastUtil;

/**
 * Keeps the reply within 500 characters, cutting what goes over with a hint.
 */
class InputTextWatcher implements TextWatcher {
	static final int MAX_LENGTH = 500;
	final InputFragment fragment;

	InputTextWatcher(InputFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > MAX_LENGTH) {
			// Example: pasting to 510 characters deletes the last 10. The delete runs this watcher
			// again, but the length is then 500, so it stops there.
			s.delete(MAX_LENGTH, s.length());
			ToastUtil.show(R.string.chat_input_overlength);
		}
	}
}
