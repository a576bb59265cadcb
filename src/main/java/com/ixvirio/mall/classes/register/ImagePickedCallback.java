package com.ixvirio.mall.classes.register;

import com.ixvirio.mall.classes.common.image.ImagePicker;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;

class ImagePickedCallback
  implements ImagePicker.ResultListener
{
  final AvatarPickClickListener owner;

  ImagePickedCallback(AvatarPickClickListener paramAvatarPickClickListener)
  {
    this.owner = paramAvatarPickClickListener;
  }

  @Override
  public void onCancelled()
  {
  }

  @Override
  public void onPicked(String paramString)
  {
    this.owner.activity.avatarPath = paramString;
    ImageLoader.load(this.owner.activity.avatarView, "file://" + paramString, DensityUtil.dpToPx(62.0F));
  }
}
