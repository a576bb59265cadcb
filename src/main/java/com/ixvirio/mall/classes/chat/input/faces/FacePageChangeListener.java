package com.ixvirio.mall.classes.chat.input.faces;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ixvirio.mall.R;

class FacePageChangeListener implements ViewPager.OnPageChangeListener {

	final FaceFragment fragment;
	
	FacePageChangeListener(FaceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int arg0) {
		// Indicator child i stands for page i. The selected page gets the dim image and all others
		// the light one.
		for (int i = 0; i < fragment.pageIndicator.getChildCount(); ++i) {
			ImageView imageView = (ImageView) fragment.pageIndicator
					.getChildAt(i);
			if (i == arg0) {
				imageView.setImageResource(R.drawable.chat_input_face_index_dim);
			} else {
				imageView.setImageResource(R.drawable.chat_input_face_index_light);
			}
		}

		// 切换过页面后更改当前页面
		FaceFragment.currentPage = arg0;
	}
	
}
