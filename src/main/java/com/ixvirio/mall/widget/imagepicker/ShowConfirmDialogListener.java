package com.ixvirio.mall.widget.imagepicker;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

/**
 * The picker's back button: leaves at once when nothing is picked, else asks first whether to drop
 * the picks.
 */
class ShowConfirmDialogListener implements View.OnClickListener {
	final BaseImagePickerActivity activity;

	ShowConfirmDialogListener(BaseImagePickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.dataManager.getSelectedCount() == 0) {
			activity.cancel();
			return;
		}
		final ConfirmDialog dialog = new ConfirmDialog(activity);
		dialog.setMessage(R.string.image_discard_selected);
		dialog.setOkButton(R.string.ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				activity.cancel();
			}
		});
		dialog.setCancelButton(R.string.cancel, new DismissDialogClickListener(this, dialog));
		dialog.show();
	}
}
