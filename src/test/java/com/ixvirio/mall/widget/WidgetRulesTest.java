/*
 * Checks LoopViewPager, laid out at 100 x 50 so that one page is 100 px wide, in looping and plain
 * modes. It uses a three-page adapter that records which positions are currently alive. It also
 * checks GifDecoder on a two-frame 2 x 2 GIF and on input that fails to open or parse.
 */
package com.ixvirio.mall.widget;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.mall.widget.gif.GifDecoder;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * LoopViewPager's positions with and without looping, and GifDecoder's frame composition.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

	/** Three pages; records the positions it is asked to make. */
	static class RecordingAdapter extends PagerAdapter {
		/**
		 * Holds the positions currently made: each is added on instantiate and removed on destroy.
		 */
		final List<Integer> made = new ArrayList<Integer>();

		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			made.add(position);
			View page = new View(container.getContext());
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Integer.valueOf makes remove drop the value; remove(position) would pick the int
			// overload and drop by index instead.
			made.remove(Integer.valueOf(position));
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	private LoopViewPager layOut(boolean loop, RecordingAdapter adapter) {
		LoopViewPager pager = new LoopViewPager(RuntimeEnvironment.getApplication());
		pager.setLoopEnabled(loop);
		pager.setAdapter(adapter);
		pager.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
		pager.layout(0, 0, 100, 50);
		return pager;
	}

	@Test
	public void loopingPagerGoesPastBothEnds() {
		RecordingAdapter adapter = new RecordingAdapter();
		LoopViewPager pager = layOut(true, adapter);
		// Looping also makes the page before 0, so -1 is made alongside 1.
		assertEquals("[-1, 0, 1]", sorted(adapter.made));
		pager.setCurrentItem(-4, false);
		assertEquals(-4, pager.getCurrentItem());
		// Scroll is position times page width: -4 x 100 = -400. Only -5 to -3 stay made, hence
		// three children.
		assertEquals(-400, pager.getScrollX());
		assertEquals("[-5, -4, -3]", sorted(adapter.made));
		assertEquals(3, pager.getChildCount());
	}

	@Test
	public void plainPagerStaysInsideItsPages() {
		RecordingAdapter adapter = new RecordingAdapter();
		LoopViewPager pager = layOut(false, adapter);
		assertEquals("[0, 1]", sorted(adapter.made));
		// 7 is clamped to the last page, 2, which gives a scroll of 200, and page 0 is dropped.
		pager.setCurrentItem(7, false);
		assertEquals(2, pager.getCurrentItem());
		assertEquals(200, pager.getScrollX());
		assertEquals("[1, 2]", sorted(adapter.made));
	}

	/**
	 * The checks don't rely on the order in which pages are made and dropped, so the comparison is
	 * done on a sorted copy.
	 */
	private static String sorted(List<Integer> positions) {
		List<Integer> copy = new ArrayList<Integer>(positions);
		Collections.sort(copy);
		return copy.toString();
	}

	/**
	 * 2x2, two frames: red/blue/blue/red for 100 ms, then only the top right pixel turns green (the
	 * rest is the transparent index) for 50 ms.
	 */
	private static final byte[] TWO_FRAME_GIF = { 71, 73, 70, 56, 57, 97, 2, 0, 2, 0, -127, 0, 0, -1, 0, 0, 0, 0, -1,
			0, 0, 0, 0, -1, 0, 33, -7, 4, 4, 10, 0, 0, 0, 44, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2, 3, 68, 2, 5, 0, 33, -7, 4, 5,
			5, 0, 2, 0, 44, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2, 3, -44, 36, 5, 0, 59 };

	@Test
	public void gifFramesComposeOverThePreviousOne() {
		GifDecoder decoder = new GifDecoder();
		assertEquals(GifDecoder.STATUS_OK, decoder.read(new ByteArrayInputStream(TWO_FRAME_GIF)));
		assertEquals(2, decoder.width);
		assertEquals(2, decoder.getFrameCount());
		assertEquals(100, decoder.getDelay(0));
		assertEquals(50, decoder.getDelay(1));
		// A frame index past the last frame answers -1.
		assertEquals(-1, decoder.getDelay(2));
		assertEquals(0xffff0000, decoder.getFrame(0).getPixel(0, 0));
		assertEquals(0xff0000ff, decoder.getFrame(0).getPixel(1, 0));
		// Frame 1 keeps frame 0's pixels wherever it is transparent: red at (0, 0) and blue at (0,
		// 1) remain, and only (1, 0) turns green.
		assertEquals(0xffff0000, decoder.getFrame(1).getPixel(0, 0));
		assertEquals(0xff00ff00, decoder.getFrame(1).getPixel(1, 0));
		assertEquals(0xff0000ff, decoder.getFrame(1).getPixel(0, 1));
	}

	@Test
	public void unreadableGifHasNoSize() {
		GifDecoder decoder = new GifDecoder();
		assertEquals(GifDecoder.STATUS_OPEN_ERROR, decoder.read(null));
		// After a failed read, both width and frame count are 0.
		assertEquals(GifDecoder.STATUS_FORMAT_ERROR, decoder.read(new ByteArrayInputStream(new byte[] { 1, 2, 3 })));
		assertEquals(0, decoder.width);
		assertEquals(0, decoder.getFrameCount());
	}
}
