/*
 * Applies a stored height to the layout when run, without the onExpand callback that
 * HeightChangeTask adds.
 */
package com.ixvirio.mall.widget;

class HeightUpdateTask
implements Runnable {
	final int height;
	final AutoHeightLayout layout;

	HeightUpdateTask(AutoHeightLayout layout, int height) {
		this.layout = layout;
		this.height = height;
	}

	public void run() {
		this.layout.applyHeight(this.height);
	}
}
