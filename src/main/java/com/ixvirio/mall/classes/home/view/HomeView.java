/*
 * Contract for a paged list screen: loading state, replacing or appending items, and whether more
 * pages exist.
 */
package com.ixvirio.mall.classes.home.view;

import android.content.Context;

import java.util.List;

public interface HomeView{

	Context getContext();

	void reloadData();
	
	void setLoading(boolean loading);
	
	void showList(List<?> items);
	
	void appendList(List<?> items);
	
	boolean hasMore();
	
}
