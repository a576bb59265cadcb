package com.ixvirio.mall.classes.common.manager;

import com.ixvirio.mall.classes.common.callback.CallbackRegistry;

/**
 * CallbackRegistry under the name some screens use: callbacks kept by id.
 */
public class ListenerManager {
	private static ListenerManager instance;

	public static synchronized ListenerManager getInstance() {
		if (instance == null) {
			instance = new ListenerManager();
		}
		return instance;
	}

	public void remove(long id) {
		CallbackRegistry.getInstance().unregister(id);
	}
}
