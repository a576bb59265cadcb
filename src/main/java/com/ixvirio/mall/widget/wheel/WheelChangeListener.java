package com.ixvirio.mall.widget.wheel;

/**
 * Told when the user starts scrolling a WheelView and when it has come to rest on an item.
 * Listeners implement either name pair; the onScrolling* names are the ones the wheel calls.
 */
public interface WheelChangeListener {

	default void onScrollingStarted(WheelView wheel) {
		onScrollStart(wheel);
	}

	default void onScrollingFinished(WheelView wheel) {
		onScrollEnd(wheel);
	}

	default void onScrollStart(WheelView wheel) {
	}

	default void onScrollEnd(WheelView wheel) {
	}
}
