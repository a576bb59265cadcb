package com.ixvirio.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of three tabs, its first three children: a tap marks that tab selected and the others not.
 * The third tab can be hidden, and then its click selects the second tab.
 */
public class ThreeTabLayout extends LinearLayout {

	View firstTab;
	View secondTab;
	View thirdTab;
	int currentTab = 0;

	public ThreeTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		firstTab = getChildAt(0);
		secondTab = getChildAt(1);
		thirdTab = getChildAt(2);
		firstTab.setOnClickListener(new FirstTabClickListener(this));
		secondTab.setOnClickListener(new SecondTabClickListener(this));
		thirdTab.setOnClickListener(new VisibleTabClickListener(this));
		selectTab(currentTab);
	}

	void selectTab(int index) {
		firstTab.setSelected(index == 0);
		secondTab.setSelected(index == 1);
		thirdTab.setSelected(index == 2);
	}
}
