/*
 * Contract for a view of per-category notification counts, which arrive either one setter at a
 * time or together as a NotiCountInfo.
 */
package com.ixvirio.mall.classes.home.view;

import android.content.Context;

import com.ixvirio.mall.classes.home.model.NotiCountInfo;

public interface NotiCountView {

	void setOrderCount(int orderCount);
	
	void setCouponCount(int couponCount);
	
	void setFavorCount(int favorCount);
	
	void setMessageCount(int messageCount);
	
	void setBadgeCount(int badgeCount);
	
	void showNotiCount(NotiCountInfo info);

	Context getContext();
}
