package com.ixvirio.mall.classes.street.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * MemoTextWatcher
 */
class MemoTextWatcher implements TextWatcher {
	final StreetBuyProductView view;

	MemoTextWatcher(StreetBuyProductView view) {
		this.view = view;
	}

	private CharSequence lastText;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		lastText = s;

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// lastText is set in onTextChanged, which runs before this method. An emptied field writes
		// nothing, so the last non-empty memo stays.
		int l = lastText.length();

		if (l > 0) {
			view.sellerProducts.setMemo(view.memoInput.getText().toString());
		} 
	}
}
