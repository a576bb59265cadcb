package com.ixvirio.mall.classes.street.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the review text of one product in its ScoreInfo as it is typed.
 */
class MemoTextWatcher2 implements TextWatcher {
	final StreetOrderReviewsProductItemView view;

	MemoTextWatcher2(StreetOrderReviewsProductItemView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (view.scoreInfo != null) {
			view.scoreInfo.setContent(s.toString());
		}
	}
}
