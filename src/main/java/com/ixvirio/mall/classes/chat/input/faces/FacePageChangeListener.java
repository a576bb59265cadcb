/*
 * Keeps the page indicator and the shared page number in step with the ViewPager. The dot at the
 * selected position gets the dim image and every other dot gets the light one.
 * FaceFragment.currentPage is set so that later instances and PagePreloadTask start from this
 * page.
 */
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
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < fragment.pageIndicator.getChildCount(); ++i) {
			ImageView imageView = (ImageView) fragment.pageIndicator
					.getChildAt(i);
			if (i == position) {
				imageView.setImageResource(R.drawable.chat_input_face_index_dim);
			} else {
				imageView.setImageResource(R.drawable.chat_input_face_index_light);
			}
		}

		// 切换过页面后更改当前页面
		FaceFragment.currentPage = position;
	}
	
}
