/*
 * Orders LoopViewPager items by ascending position; the untyped compare casts both arguments to
 * ItemInfo, so any other object type throws ClassCastException.
 */
package com.ixvirio.mall.widget;

import java.util.Comparator;

final class LoopItemComparator
implements Comparator {
	public int compare(Object first, Object second) {
		return compareItems((LoopViewPager.ItemInfo) first,
				(LoopViewPager.ItemInfo) second);
	}

	public int compareItems(LoopViewPager.ItemInfo first,
			LoopViewPager.ItemInfo second) {
		return first.position - second.position;
	}
}
