/*
 * Click handler for a bottom-bar tab. It reads the view's index tag and passes it to selectTab.
 */
package com.ixvirio.mall.classes.chat.input.faces;

import android.view.View;

class BottomBarTabClickListenerC implements View.OnClickListener {

	final FaceFragmentBottomBar bottomBar;
	
	BottomBarTabClickListenerC(FaceFragmentBottomBar bottomBar) {
		this.bottomBar = bottomBar;
	}
	
	@Override
	public void onClick(View v) {
		// A view without an Integer tag under indexTagKey fails the unboxing here.
		int i = (Integer) v.getTag(bottomBar.indexTagKey);
		bottomBar.selectTab(i);
	}

}
