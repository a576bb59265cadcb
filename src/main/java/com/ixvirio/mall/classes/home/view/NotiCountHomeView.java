/*
 * A HomeView that can also display a NotiCountInfo of notification counts.
 */
package com.ixvirio.mall.classes.home.view;

import com.ixvirio.mall.classes.home.model.NotiCountInfo;

public interface NotiCountHomeView extends HomeView{

	void showNotiCount(NotiCountInfo info);
}
