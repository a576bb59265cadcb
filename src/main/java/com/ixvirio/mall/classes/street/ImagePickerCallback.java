/*
 * Once an image is picked, starts the shared ImageUploader instance with the feedback screen,
 * which takes over the upload.
 */
package com.ixvirio.mall.classes.street;

import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.utils.ImageUploader;

class ImagePickerCallback implements ImagePicker.PickListener
{
	final StreetFeedbackActivity activity;
	
	ImagePickerCallback(StreetFeedbackActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPick()
	{
		ImageUploader.getInstance().start(activity);
	}
}
