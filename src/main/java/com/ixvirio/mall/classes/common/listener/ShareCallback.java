package com.ixvirio.mall.classes.common.listener;

/**
 * Told when a share button was tapped (the share's outcome comes to its own listener).
 */
public interface ShareCallback {
	void onShareClicked();

	// The same call under its short name.
	default void b() {
		onShareClicked();
	}
}
