/*
 * Receives the picked image path. It stores the path as the activity's avatarPath and loads the
 * file into avatarView at 62 dp converted to pixels; a cancelled pick leaves the current avatar
 * unchanged.
 */
package com.ixvirio.mall.classes.register;

import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;

class ImagePickedCallback
  implements ImagePicker.ResultListener
{
  final AvatarPickClickListener owner;

  ImagePickedCallback(AvatarPickClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public void onCancelled()
  {
  }

  @Override
  public void onPicked(String path)
  {
    this.owner.activity.avatarPath = path;
    ImageLoader.load(this.owner.activity.avatarView, "file://" + path, DensityUtil.dpToPx(62.0F));
  }
}
