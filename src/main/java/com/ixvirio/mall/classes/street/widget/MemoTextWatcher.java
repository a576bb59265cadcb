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

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// An emptied field is saved too, so a cleared memo is not sent.
		view.sellerProducts.setMemo(view.memoInput.getText().toString());
	}
}
