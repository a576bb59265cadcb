package com.ixvirio.mall.classes.common.image;

import android.view.View;

/**
 * An option of the ImagePicker sheet: closes the sheet and calls the option's PickListener.
 */
class PickItemClickListener implements View.OnClickListener {
	final ImagePicker picker;
	final ImagePicker.PickListener listener;

	PickItemClickListener(ImagePicker picker, ImagePicker.PickListener listener) {
		this.picker = picker;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		picker.onOptionPicked(listener);
	}
}
