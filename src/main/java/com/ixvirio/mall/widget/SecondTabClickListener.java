/*
 * On click, selects tab index 1 in the layout and only then records 1 as its currentTab.
 */
package com.ixvirio.mall.widget;

import android.view.View;

class SecondTabClickListener
implements View.OnClickListener {
	final ThreeTabLayout tabLayout;

	SecondTabClickListener(
			ThreeTabLayout tabLayout) {
		this.tabLayout = tabLayout;
	}

	public void onClick(View view) {
		this.tabLayout.selectTab(1);
		this.tabLayout.currentTab = 1;
	}
}
