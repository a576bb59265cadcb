package com.ixvirio.mall.widget.swipe.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.widget.swipe.SwipeBackLayout;

/**
 * Gives an Activity swipe-back: init in onCreate, onPostCreate in onPostCreate.
 */
public class SwipeBackHelper {

	private final Activity activity;
	private SwipeBackLayout swipeBackLayout;

	public SwipeBackHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Clears the window background, so the screen below shows while this one slides away, and makes
	 * the swipe layout.
	 */
	public void init() {
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		activity.getWindow().getDecorView().setBackgroundDrawable(null);
		swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(activity).inflate(R.layout.swipeback_layout, null);
	}

	public void onPostCreate() {
		swipeBackLayout.attachToActivity(activity);
	}

	public View findViewById(int id) {
		return swipeBackLayout != null ? swipeBackLayout.findViewById(id) : null;
	}
}
