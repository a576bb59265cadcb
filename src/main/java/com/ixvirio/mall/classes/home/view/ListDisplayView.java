/*
 * Contract for a view that shows a list, a numeric load state and its Context.
 */
package com.ixvirio.mall.classes.home.view;

import android.content.Context;

import java.util.List;

public interface ListDisplayView {

	void showItems(List<?> items);
	
	void setLoadState(int state);
	
	Context getContext();
}
