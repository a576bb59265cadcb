/*
 * A HomeView that also shows a count, a notice board and notification counts; setLoading is
 * redeclared with its parameter named up.
 */
package com.ixvirio.mall.classes.home.view;

import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.classes.home.model.NoticeBoardInfo;

public interface NoticeBoardView extends HomeView {

	void showCount(int count);
	
	void showNoticeBoard(NoticeBoardInfo info);
	
	void showNotiCount(NotiCountInfo info);
	
	@Override
	void setLoading(boolean up);
	
}
