/*
 * Listener for the bottom bar's show animation. The side view is made visible at the start and
 * again at the end. At the end, the content view also gets a right margin of 68 dp.
 */
package com.ixvirio.mall.classes.chat.input.faces;

import android.view.View;
import android.view.animation.Animation;

import com.ixvirio.mall.utils.DensityUtil;

class BottomBarShowAnimationListener implements Animation.AnimationListener {

	final FaceFragmentBottomBar bottomBar;
	
	BottomBarShowAnimationListener(FaceFragmentBottomBar bottomBar) {
		this.bottomBar = bottomBar;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		bottomBar.sideView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		bottomBar.sideView.setVisibility(View.VISIBLE);
		bottomBar.contentParams.rightMargin = DensityUtil.dpToPx(68f);
		// Reassigning the params is what applies the new margin to the view.
		bottomBar.contentView.setLayoutParams(bottomBar.contentParams);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	
	}
	
}
