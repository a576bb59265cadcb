package com.ixvirio.mall.classes.chat.input.plus;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixvirio.mall.model.onekey.OnekeyStatus;

/**
 * The delete mark of a user-added status (its tag) asks to confirm the delete.
 */
class DeleteClickListener implements View.OnClickListener {
	final StatusFragment.StatusGridAdapter adapter;

	DeleteClickListener(StatusFragment.StatusGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		StatusFragment fragment = StatusFragment.find((FragmentActivity) v.getContext());
		if (fragment != null) {
			fragment.confirmDelete((OnekeyStatus) v.getTag());
		}
	}
}
