/*
 * Inflates the face keyboard's tab bar, finds its tab row and side view, tags each tab with its
 * position, hands the tabs three click listeners in turn and starts with the first tab selected;
 * selectTab then marks only the tab at the given index.
 */
package com.ixvirio.mall.classes.chat.input.faces;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;

/**
 * Tab bar under a face keyboard: the tabs (children of contentView, each tagged with its index
 * under indexTagKey) and a side view beside them.
 */
public class FaceFragmentBottomBar extends LinearLayout {
	final int indexTagKey = R.id.id_key_1;
	final View contentView;
	final View sideView;
	final ViewGroup.MarginLayoutParams contentParams;

	public FaceFragmentBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.chat_input_faces_bottombar, this);
		contentView = findViewById(R.id.faceBarTabs);
		sideView = findViewById(R.id.faceBarSide);
		contentParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
		ViewGroup tabs = (ViewGroup) contentView;
		View.OnClickListener[] listeners = { new BottomBarTabClickListenerA(this), new BottomBarTabClickListenerB(this),
				new BottomBarTabClickListenerC(this) };
		for (int i = 0; i < tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setTag(indexTagKey, Integer.valueOf(i));
			// Listeners cycle by index modulo three: tab 3 gets the first listener again, tab 4
			// the second.
			tabs.getChildAt(i).setOnClickListener(listeners[i % listeners.length]);
		}
		selectTab(0);
	}

	public void selectTab(int index) {
		ViewGroup tabs = (ViewGroup) contentView;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			// An index outside the tab range leaves every tab unselected.
			tabs.getChildAt(i).setSelected(i == index);
		}
	}
}
