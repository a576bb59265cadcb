/*
 * Once the image picker reports a pick, starts the shared image uploader for the feedback
 * activity, passing false as its second argument.
 */
package com.ixvirio.mall.classes.settings;

import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.utils.ImageUploader;

class FeedbackImagePickerListener implements ImagePicker.PickListener
{
    FeedbackImagePickerListener(SettingFeedbackActivity activity)
    {
        this.activity = activity;
    }

    public void onPick()
    {
        ImageUploader.getInstance().start(activity, false);
    }

    final SettingFeedbackActivity activity;
}
