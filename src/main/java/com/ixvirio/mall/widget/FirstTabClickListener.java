/*
 * On click, selects tab index 0 in the layout and only then records 0 as its currentTab.
 */
package com.ixvirio.mall.widget;

import android.view.View;

class FirstTabClickListener
implements View.OnClickListener {
	final ThreeTabLayout tabLayout;

	FirstTabClickListener(
			ThreeTabLayout tabLayout) {
		this.tabLayout = tabLayout;
	}

	public void onClick(View view) {
		this.tabLayout.selectTab(0);
		this.tabLayout.currentTab = 0;
	}
}
