/*
 * When the picker's album option is chosen, opens the image picker activity, limited to the slots
 * left out of three, with a slide-in transition from the right.
 */
package com.ixvirio.mall.classes.street.detail;

import android.content.Intent;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.widget.imagepicker.BaseImagePickerActivity;

class PickImageListener implements ImagePicker.PickListener {
	final RefundApplyController	owner;

	PickImageListener(RefundApplyController o) {
		owner = o;
	}

	@Override
	public void onAlbumSelected() {
		Intent intent = new Intent();

		intent.setClass(owner.activity, BaseImagePickerActivity.class);
		intent.putExtra("pick_from", 3);
		// With one image already held, two more may be picked; with three, zero. The result
		// returns to the activity's onActivityResult under request code 21.
		intent.putExtra("max_selected_size", 3 - owner.imageUrls.size());
		intent.putExtra("original_flag", false);


		owner.activity.startActivityForResult(intent, 21);
		owner.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
