/*
 * Listener for the bottom bar's hide animation: when it starts, the content view's right margin
 * becomes 0, and when it ends, the side view is set to GONE.
 */
package com.ixvirio.mall.classes.chat.input.faces;

import android.view.View;
import android.view.animation.Animation;

class BottomBarHideAnimationListener implements Animation.AnimationListener {

	final FaceFragmentBottomBar bottomBar;
	
	BottomBarHideAnimationListener(FaceFragmentBottomBar faceFragmentBottomBar) {
		this.bottomBar = faceFragmentBottomBar;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
		bottomBar.contentParams.rightMargin = 0;
		// Setting the params again makes the view lay out with the changed margin.
		bottomBar.contentView.setLayoutParams(bottomBar.contentParams);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		bottomBar.sideView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
