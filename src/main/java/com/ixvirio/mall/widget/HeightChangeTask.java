/*
 * Applies a stored height to the layout, then calls the listener's onExpand only when a listener
 * is set and the height is above zero.
 */
package com.ixvirio.mall.widget;

class HeightChangeTask
implements Runnable {
	final int height;
	final AutoHeightLayout layout;

	HeightChangeTask(AutoHeightLayout layout, int height) {
		this.layout = layout;
		this.height = height;
	}

	public void run() {
		this.layout.applyHeight(this.height);

		if ((this.layout.listener == null) || (this.height <= 0))
			return;

		this.layout.listener.onExpand();
	}
}
