package com.ixvirio.mall.classes.common.listener;

import android.view.View;

/**
 * Told when a share button was tapped (the share's outcome comes to its own listener).
 */
public interface ShareCallback {
	void onShareClicked();

	// The same call under its short name.
	default void b() {
		onShareClicked();
	}

	/** The click listener of a share panel's button at index (0 to 7): it tells owner of the tap. */
	static View.OnClickListener forwarder(int index, ShareCallback owner) {
		switch (index) {
		case 0: return new ClickForwarder1(owner);
		case 1: return new ClickForwarder2(owner);
		case 2: return new ClickForwarder3(owner);
		case 3: return new ClickForwarder4(owner);
		case 4: return new ClickForwarder5(owner);
		case 5: return new ClickForwarder6(owner);
		case 6: return new ClickForwarder7(owner);
		default: return new ClickForwarder8(owner);
		}
	}
}
