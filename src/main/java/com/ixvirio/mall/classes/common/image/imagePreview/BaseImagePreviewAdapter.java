package com.ixvirio.mall.classes.common.image.imagePreview;

import android.app.Activity;
import android.support.v4.view.ViewPager;

/**
 * ImagePreviewAdapter2 under the name the album preview extends.
 */
public class BaseImagePreviewAdapter extends ImagePreviewAdapter2 {

	public BaseImagePreviewAdapter(Activity activity, ViewPager viewPager) {
		super(activity, viewPager);
	}
}
