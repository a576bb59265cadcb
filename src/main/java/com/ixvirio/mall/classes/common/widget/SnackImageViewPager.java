/*
 * A looping banner carousel with dot indicators and timed auto-scroll. setBanners stores the
 * array, fixes the view height once from the first banner's image ratio, copies the non-null
 * banners into bannerList and passes that list to updateIndicators, which rebuilds the dots and
 * creates or refreshes BannerPagerAdapter. Each page is a BannerItemView that loads its image and
 * reports taps. Auto-scroll runs as a cycle: scheduleNextPage sends a delayed message,
 * AutoScrollHandler turns it into advancePage, AutoScrollTask moves one page on, and
 * BannerPageChangeListener reschedules on every selection.
 */
package com.ixvirio.mall.classes.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Banner;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.widget.LoopViewPager;
import com.ixvirio.mall.widget.ProgressView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SnackImageViewPager extends RelativeLayout {
	private RelativeLayout contentView = null;
	private RelativeLayout rootLayout = null;

	/**
	 * Package-visible fields are read by AutoScrollTask and BannerPageChangeListener;
	 * scrollInterval is in seconds and is multiplied by 1000 when scheduled.
	 */
	LoopViewPager viewPager = null;
	private BannerPagerAdapter pagerAdapter = null;
	LinearLayout indicatorLayout = null;
	long scrollInterval = 0;

	private Handler scrollHandler = null;
	private int viewPagerId = 0;
	private int screenWidth;
	/**
	 * Computed once, on the first non-empty setBanners, and kept for later calls even if the
	 * images change.
	 */
	private int bannerHeight;
	private boolean showDivider = false;
	private Banner[] banners = null;
	private OnBannerClickListener bannerClickListener = null;
	private Context context = null;
	/**
	 * Holds only the non-null entries of banners, so its size can be smaller than the array's; its
	 * indices match the indicator dots and the pages.
	 */
	List bannerList = new ArrayList();
	private BannerScroller scroller = null;

	public SnackImageViewPager(Context context) {
		super(context);
		init(context);
	}

	public SnackImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SnackImageViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		contentView = (RelativeLayout) RelativeLayout.inflate(context, R.layout.street_image_viewpage, this);
		screenWidth = DensityUtil.getScreenWidth();
		rootLayout = (RelativeLayout) contentView.findViewById(R.id.root_layout);

		// random message code used for this pager's auto-scroll messages
		viewPagerId = new Random(System.currentTimeMillis()).nextInt() % 100 + 100;
		LogUtil.debug("mViewPagerId = " + viewPagerId);

		viewPager = (LoopViewPager) findViewById(R.id.banner_view_pager);
		// nextInt may be negative, so the id falls between 1 and 199; it is the message code that
		// AutoScrollHandler accepts and that cancelPendingScroll removes.
		scrollHandler = new AutoScrollHandler(this, viewPagerId);
		viewPager.setLoopEnabled(true);
		indicatorLayout = (LinearLayout) findViewById(R.id.layout_pageindicator);
		// bannerList is still empty here, so this call changes nothing; the adapter is first
		// created through setBanners.
		updateIndicators(context, bannerList);
		// Pages and dots never take focus, keeping focus off the carousel's children.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		setPageListener();
		setShowDivider(false);
	}

	private void setPageListener() {

		viewPager.setOnPageChangeListener(new BannerPageChangeListener(this));
	}

	public void setShowDivider(boolean showDivider) {

		this.showDivider = showDivider;
		if (null != rootLayout) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
			// The bottom margin leaves room for a divider below the carousel; false sets every
			// margin to 0.
			if (this.showDivider) {
				float margin = getResources().getDimension(R.dimen.street_home_list_item_divider);
				params.setMargins(0, 0, 0, DensityUtil.dip2px(margin));
			} else {
				params.setMargins(0, 0, 0, 0);
			}
		}
	}

	public void setOnBannerClickListener(OnBannerClickListener listener) {
		this.bannerClickListener = listener;

		// A listener set before the adapter exists is applied when updateIndicators creates the
		// adapter; pages made already get it too.
		if (null != pagerAdapter) {
			pagerAdapter.setClickListener(this.bannerClickListener);
		}
		for (int i = 0; i < viewPager.getChildCount(); i++) {
			if (viewPager.getChildAt(i) instanceof BannerItemView) {
				((BannerItemView) viewPager.getChildAt(i)).setClickListener(listener);
			}
		}
	}

	private class BannerPagerAdapter extends PagerAdapter {

		private List banners = new ArrayList();
		private OnBannerClickListener clickListener = null;
		private Context context = null;

		public BannerPagerAdapter(Context context, List banners) {
			this.context = context;
			setBanners(banners);
		}

		/**
		 * 设置点击事件监听
		 * 
		 * @param listener
		 */
		public void setClickListener(OnBannerClickListener listener) {
			this.clickListener = listener;
		}

		public void setBanners(List banners) {
			this.banners = banners;
			this.notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return banners != null ? banners.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			LogUtil.debug("position = " + position);

			// Positions from the looping pager can run past the list, so they are folded back; for
			// example, 5 with 3 banners gives banner 2.
			position = position >= 0 ? position % banners.size() : banners.size() - Math.abs(position) % banners.size() - 1;
			// A new page view is built on every call and destroyItem removes it again;
			// isViewFromObject works because the page itself is the returned key.
			BannerItemView bannerView = new BannerItemView(context);
			bannerView.setClickListener(clickListener);
			bannerView.setBanner((Banner) banners.get(position));
			((LoopViewPager) container).addView(bannerView);
			return bannerView;
		}

		@Override
		public void destroyItem(View container, int position, Object view) {
			((LoopViewPager) container).removeView((View) view);
		}
	}

	private void updateIndicators(Context ctx, List banners) {
		// A null or empty list leaves the dots and adapter as they were. With one banner, no dots
		// are drawn; with more, there is one 4 dp dot per banner, and the first is selected.
		if (banners != null && banners.size() > 0) {
			indicatorLayout.removeAllViews();

			if (banners.size() > 1) {
				for (int i = 0; i < banners.size(); i++) {
					ImageView image = new ImageView(ctx);
					image.setFocusable(false);
					image.setFocusableInTouchMode(false);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(4), DensityUtil.dip2px(4));
					params.leftMargin = DensityUtil.dip2px(4);
					params.rightMargin = DensityUtil.dip2px(4);
					image.setLayoutParams(params);
					image.setImageResource(R.drawable.mall_product_detail_image_page_indicator_selector);
					if (i == 0) {
						image.setSelected(true);
					} else {
						image.setSelected(false);
					}
					indicatorLayout.addView(image);
				}
			}

			// The adapter is created once and later lists only replace its data; the click
			// listener is set right after creation so the pages it makes get it.
			if (pagerAdapter == null) {
				pagerAdapter = new BannerPagerAdapter(this.context, banners);
				viewPager.setAdapter(pagerAdapter);
				pagerAdapter.setClickListener(this.bannerClickListener);
			} else {
				pagerAdapter.setBanners(banners);
			}
			// Every refresh goes back to the first page.
			viewPager.setCurrentItem(0);
		}
	}

	final void cancelPendingScroll() {
		scrollHandler.removeMessages(viewPagerId);
	}

	private static class AutoScrollHandler extends Handler {

		private int viewPagerId = 0;
		/**
		 * A weak reference, so a queued message does not keep a discarded pager reachable; if the
		 * pager has been collected, the message is dropped.
		 */
		private final WeakReference pagerRef;

		public AutoScrollHandler(SnackImageViewPager viewPager, int viewPagerId) {
			pagerRef = new WeakReference(viewPager);
			this.viewPagerId = viewPagerId;
		}

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			SnackImageViewPager pager = (SnackImageViewPager) pagerRef.get();
			// Messages with any other what code are ignored.
			if (viewPagerId == msg.what && null != pager)
				pager.advancePage();
		}
	}

	private class BannerScroller extends Scroller {
		private int duration;

		protected BannerScroller() {
			super(null);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			super.startScroll(startX, startY, dx, dy, this.duration);
		}

		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			super.startScroll(startX, startY, dx, dy, this.duration);
		}
	}

	void startAutoScroll(long changeInterval) {
		// Checks the stored array, not bannerList, so null entries count toward the two needed;
		// the delay comes from the scrollInterval field.
		if (this.banners != null && this.banners.length > 1) {
			scheduleNextPage();
		}
	}

	public void stopAutoScroll() {
		cancelPendingScroll();
	}

	/**
	 * Pairs with stopAutoScroll; nothing is scheduled unless two or more banners were set.
	 */
	public void resumeAutoScroll() {
		startAutoScroll(scrollInterval);
	}

	void setCurrentPage(int index) {
		LogUtil.debug("index = " + index);
		viewPager.setCurrentItem(index, true);
	}

	private void advancePage() {
		// Posted to the view's queue rather than run inside handleMessage; the task asks for the
		// page after the current one.
		post(new AutoScrollTask(this));
	}

	public void setBanners(Banner[] banners, long changeInterval) {
		// 加前面的判断是为了防止重复设置相同的值
		if (null == this.banners
				|| !Arrays.equals(this.banners, banners))
		{
			// Setting null or an empty array collapses the carousel to a 1 px row instead of
			// clearing its pages.
			this.banners = banners;
			if (null != banners && banners.length > 0) {
				if(0 == bannerHeight)
				{
					// A null first banner or missing image info falls back to the default ratio.
					boolean hasInfo = null != banners[0] && null != banners[0].getImageInfo();
					int iWidth = hasInfo ? banners[0].getImageInfo().getWidth() : 0;
					int iHeight = hasInfo ? banners[0].getImageInfo().getHeight() : 0;
					if (iWidth > 0 && iHeight > 0) {
						// For example, a 1242x500 image on a 1080 px screen gives 500*1080/1242 =
						// 434 px; with no size info, the same 500:1242 ratio is used.
						bannerHeight=iHeight * screenWidth /iWidth;
					} else {
						bannerHeight=500 * screenWidth / 1242;
					}
					// AbsListView params, so the carousel is laid out as a list row at full screen
					// width.
					setLayoutParams(new AbsListView.LayoutParams(screenWidth, this.bannerHeight));
				}
				bannerList.clear();
				for (int i = 0; i < banners.length; i++) {
					if(null != banners[i])
					{
						bannerList.add(banners[i]);
						LogUtil.debug("banner[" + i + "] = " + banners[i].getModule());
						LogUtil.debug("banner[" + i + "] = " + banners[i].getTitle());
						LogUtil.debug("banner[" + i + "] = " + banners[i].getClickUrl());
						LogUtil.debug("banner[" + i + "] = " + banners[i].getImageInfo());
					}
				}
				// Stored before startAutoScroll, which schedules from this field rather than from
				// its argument.
				this.scrollInterval = changeInterval;
				updateIndicators(context, bannerList);
				startAutoScroll(changeInterval);
			} else {
				collapse();
			}
		}
	}

	public void collapse() {
		setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
	}

	private void scheduleNextPage() {
		// Removing first keeps at most one pending move, so repeated calls restart the countdown
		// instead of stacking; an interval of 5 gives a 5000 ms delay.
		scrollHandler.removeMessages(viewPagerId);
		scrollHandler.sendEmptyMessageDelayed(viewPagerId, 1000L * scrollInterval);
	}

	public interface OnBannerClickListener {
		public void onBannerClick(Banner banner);
	}

	/**
	 * One page: a white background, a centre-cropped image filling the page and a 24 dp progress
	 * view centred on top; only the image takes taps, through BannerClickListener.
	 */
	class BannerItemView extends RelativeLayout {
		Banner banner = null;
		private Context context = null;
		private ImageView imageView = null;
		ProgressView progressView = null;
		OnBannerClickListener clickListener = null;

		public BannerItemView(Context ctx) {
			super(ctx);
			init(ctx);
		}

		private void init(Context ctx) {
			this.context = ctx;
			LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			setLayoutParams(params);
			setBackgroundResource(R.color.white);
			imageView = new ImageView(ctx);
			imageView.setFocusable(false);
			imageView.setFocusableInTouchMode(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			progressView = new ProgressView(ctx);
			progressView.setFocusable(false);
			progressView.setFocusableInTouchMode(false);
			progressView.start();
			addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			params = new LayoutParams(DensityUtil.dip2px(24), DensityUtil.dip2px(24));
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			addView(progressView, params);
			imageView.setOnClickListener(new BannerClickListener(this));
		}

		public void setClickListener(OnBannerClickListener clickListener) {
			this.clickListener = clickListener;
		}

		public void setBanner(Banner banner) {

			// A null banner is ignored, keeping the page's previous banner and image.
			if (null != banner) {
				this.banner = banner;
				loadImage();
			}
		}

		private void loadImage() {
			// The image is requested at the screen width and at the height fixed in setBanners.
			int height = bannerHeight;
			if (null == imageView || null == banner || null == banner.getImageInfo()) {
				LogUtil.debug(" url = null ");
			} else {
				banner.getImageInfo().setViewScale(screenWidth, height);
				String url = banner.getImageInfo().getCommonUrl();
				LogUtil.debug(" url = " + url);
				ImageLoader.loadImage(imageView, url, new PagerImageListener(this));
			}
		}
	}
}
