package com.ixvirio.mall.widget;

import android.view.View;

class VisibleTabClickListener
implements View.OnClickListener {
	final ThreeTabLayout tabLayout;

	VisibleTabClickListener(
			ThreeTabLayout tabLayout) {
		this.tabLayout = tabLayout;
	}

	public void onClick(View view) {
		// While the third tab is hidden, this click selects the second tab
		// instead.
		if (this.tabLayout.thirdTab.getVisibility() == View.VISIBLE) {
			this.tabLayout.selectTab(2);
			this.tabLayout.currentTab = 2;
		}
		else {
			this.tabLayout.selectTab(1);
			this.tabLayout.currentTab = 1;
		}
	}
}
