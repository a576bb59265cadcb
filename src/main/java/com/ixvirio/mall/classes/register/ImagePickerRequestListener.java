/*
 * When the picker asks for an image, starts ImageUploader's image pick from the owner's activity,
 * passing 21 as the request value.
 */
package com.ixvirio.mall.classes.register;

import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.utils.ImageUploader;

class ImagePickerRequestListener
  implements ImagePicker.PickListener
{
  final AvatarPickClickListener owner;

  ImagePickerRequestListener(AvatarPickClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public void onPickRequested()
  {
    ImageUploader.getInstance().pickImage(this.owner.activity, 21);
  }
}
