/*
 * Bound to one star button with its fixed value from 1 to 5. A tap logs and asks ReviewsBinder to
 * select the stars up to that value.
 */
package com.ixvirio.mall.classes.street.detail;

import android.view.View;

import com.ixvirio.mall.utils.LogUtil;

class ReviewStarClickListener implements View.OnClickListener {

	final ReviewsBinder owner;
	final int value;
	ReviewStarClickListener(ReviewsBinder owner, int value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public void onClick(View view) {

		LogUtil.debug("======================= checkAction");

		this.owner.updateStars(value);
	}
}
