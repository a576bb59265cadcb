/*
 * Banner carousel built on a looping pager, with a row of indicator dots and a timed auto-scroll.
 * initView inflates the layout, picks a random message id, creates the handler and pager listener,
 * and sets the divider margins. setBannerData rebuilds the dots and creates or refreshes the
 * adapter. The adapter maps any pager position to a banner index and returns a BannerItemView page
 * whose image is sized to screen width. For auto-scroll, scheduleAutoScroll queues a delayed
 * message with that id. AutoScrollHandler, holding the pager weakly, answers it with
 * scrollToNextPage, which posts AutoScrollTask.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;
import java.util.Random;

/**
 * Banner 轮播 UI部件
 */
public class StreetImageViewPager extends RelativeLayout{


	private RelativeLayout rootView = null;
	private RelativeLayout rootLayout = null;
	
	private Context context = null;
	LoopViewPager viewPager = null;
	private BannerPagerAdapter adapter = null;
	LinearLayout indicatorLayout = null;
	/**
	 * Interval in seconds. scheduleAutoScroll multiplies it by 1000 for the handler delay, so the
	 * default 0 queues the message with no wait.
	 */
	long autoScrollDelay = 0;	
	private Handler handler = null;
	/**
	 * The "what" value of auto-scroll messages. Removal and the match in AutoScrollHandler both
	 * key on it.
	 */
	private int viewPagerId = 0;
	
	private boolean dividerEnabled = true;
	private Banner [] banners = null;
	private BannerSelectListener selectListener = null;
    
    /**
     * Starts empty, so the setBannerData call made in initView leaves everything unchanged.
     */
    List bannerList = new ArrayList();

    private FixedDurationScroller scroller = null;
    
    
	public interface BannerSelectListener {
		void onBannerSelected(Banner banner);
	}
	
	public StreetImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public StreetImageViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		rootView = (RelativeLayout)RelativeLayout.inflate(context, R.layout.street_image_viewpage, this);
		rootLayout = (RelativeLayout)rootView.findViewById(R.id.root_layout);
		
		Random rand = new  Random(System.currentTimeMillis());
		// Java's remainder keeps the sign of nextInt, so % 100 yields -99..99 and the id lands in
		// 1..199. For example, -250 gives -50 + 100 = 50.
		viewPagerId = rand.nextInt() % 100 + 100;
		LogUtil.debug("mViewPagerId = " + viewPagerId);
		
		viewPager = (LoopViewPager)findViewById(R.id.banner_view_pager);
		// The handler must exist before any scheduling or stop call, since both dereference it.
		handler = new AutoScrollHandler(this, viewPagerId);
		viewPager.setLoopEnabled(true);
		indicatorLayout = (LinearLayout)findViewById(R.id.layout_pageindicator);
		
		setBannerData(context, bannerList);
		// Blocking descendant focus keeps focus on this container, not on page images or indicator
		// dots.
		setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		setupPageListener();
		setDividerEnabled(true);
	}
	
	private void setupPageListener() {
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));
	}
	
	/**
	 * When enabled, only a bottom margin of the divider size sits under the inner layout. When
	 * disabled, the same size goes above and below. A 10px dimension gives (0,0,0,10) versus
	 * (0,10,0,10).
	 */
	public void setDividerEnabled(boolean enabled) {
		dividerEnabled = enabled;
		if (null != rootLayout) {
			LayoutParams layoutParams = (LayoutParams)rootLayout.getLayoutParams();
	    	if (dividerEnabled) {
	    		layoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.street_home_list_item_divider));
	    	}
	    	else {
	    		int paddingSize = (int) getResources().getDimension(R.dimen.street_home_list_item_divider);
	    		layoutParams.setMargins(0, paddingSize, 0, paddingSize);
	    	}
		}
	}
	
	@SuppressWarnings("unchecked")
	private void setBannerData(Context context, List data) {
		// Null or empty data leaves the indicators, the adapter and the current page untouched.
		if (null != data && data.size() > 0) {
			handleIndicators(context, data);
			
			// The adapter is created and attached once. Later calls only swap its list, which
			// calls notifyDataSetChanged.
			if (null == adapter) {
				adapter = new BannerPagerAdapter(this.context, data);
				viewPager.setAdapter(adapter);
				// The adapter hands this listener to each page as instantiateItem builds it.
				adapter.setSelectListener(selectListener);
			} else {
				adapter.setBanners(data);
			}
		
			viewPager.setCurrentItem(0);//默认设置第一张图片为初始项
		}
	}
	
	final void stopAutoScroll() {
		handler.removeMessages(viewPagerId);
	}

	final void onAutoScroll(long delayTime) {
		// Reschedules only when the banners array holds at least two entries.
		if (banners != null && banners.length > 1) {
			scheduleAutoScroll();
		}
	}
	
	final void scrollToPage(int index) {
		LogUtil.debug("index = " + index);
		// Passing true animates the page change.
		viewPager.setCurrentItem(index, true);
	}
	
	private void scrollToNextPage() {
		// Runs AutoScrollTask through the view's own message queue.
		post(new AutoScrollTask(this));
	}
	
	private void scheduleAutoScroll() {
		// Removing pending messages first keeps at most one auto-scroll queued for this id.
		handler.removeMessages(viewPagerId);
		handler.sendEmptyMessageDelayed(viewPagerId, autoScrollDelay * 1000);
	}
	
	private void handleIndicators(Context context, List data) {
		indicatorLayout.removeAllViews();
		// Old dots are always cleared; zero or one banner then gets no dots.
		if (data.size() <= 1) {
			return;
		}
		for (int i = 0; i < data.size(); i++) {
			ImageView img = new ImageView(context);
			img.setFocusable(false);
			img.setFocusableInTouchMode(false);
			// Each dot is 4dp square with 4dp on both sides. The selector drawable draws the first
			// dot selected.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(4), DensityUtil.dpToPx(4));
			params.leftMargin = DensityUtil.dpToPx(4);
			params.rightMargin = DensityUtil.dpToPx(4);
			img.setLayoutParams(params);
			img.setImageResource(R.drawable.mall_product_detail_image_page_indicator_selector);
			if (i == 0) {
				img.setSelected(true);
			}
			else {
				img.setSelected(false);
			}
			indicatorLayout.addView(img);
		}
	}
	
	
	/**
	 * Serves BannerItemView pages from a list of Banner objects, and passes the select listener on
	 * to each page.
	 */
	private class BannerPagerAdapter extends PagerAdapter {
		private List banners = new ArrayList();
		private BannerSelectListener selectListener = null;
		private Context context = null;
		
		public BannerPagerAdapter(Context context, List banners) {
			this.context = context;
			setBanners(banners);
		}
		
		public void setSelectListener(BannerSelectListener listener) {
			this.selectListener = listener;
		}
		
		public void setBanners(List banners) {
			this.banners = banners;
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return (banners != null) ? banners.size() : 0;
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public Object instantiateItem(View view, int position) {
			LogUtil.debug("position = " + position);
			int realIndex = 0;
			// Folds any pager position into the list. With 3 banners, 4 gives 1; -1 gives 3 - 1 -
			// 1 = 1; -3 gives 3 - 0 - 1 = 2.
			if (position >= 0) {
				realIndex = position % banners.size();
			}
			else {
				realIndex = banners.size() - Math.abs(position) % banners.size() - 1;
			}
			BannerItemView item = new BannerItemView(this.context);
			item.setSelectListener(selectListener);
			item.setBanner((Banner)banners.get(realIndex));
			((LoopViewPager)view).addView(item);
			// The page view is itself the key object. That is why isViewFromObject compares by
			// identity and destroyItem removes the object directly.
			return item;
		}
		
		@Override
		public void destroyItem(View container, int position, Object object) {
			((LoopViewPager)container).removeView((View)object);
		}
	}

	
	/**
	 * One carousel page: a full-size center-cropped image with a loading spinner on top.
	 */
	class BannerItemView extends RelativeLayout {

		Banner banner = null;
		private Context context = null;
		private ImageView imageView = null;
		ProgressView progressView = null;
		
		BannerSelectListener selectListener = null;
		
		public BannerItemView(Context context) {
			super(context);
			init(context);
		}
		
		private void init(Context context) {
			this.context = context;
			setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			setBackgroundResource(R.color.white);
			imageView = new ImageView(context);
			imageView.setFocusable(false);
			imageView.setFocusableInTouchMode(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			
			progressView = new ProgressView(context);
			progressView.setFocusable(false);
			progressView.setFocusableInTouchMode(false);
			// The spinner starts at once; it is 24dp square and centered over the image.
			progressView.startLoading();
			
			addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			LayoutParams params = new LayoutParams(DensityUtil.dpToPx(24), DensityUtil.dpToPx(24));
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			addView(progressView, params);
			// Clicks are taken on the image, not on the whole item.
			imageView.setOnClickListener(new BannerImageClickListener(this));
		}
		
		public void setSelectListener(BannerSelectListener listener) {
			this.selectListener = listener;
		}
		
		public void setBanner(Banner banner) {
			// A null banner is ignored, so any earlier banner and image stay in place.
			if (null != banner) {
				this.banner = banner;
				loadImage();
			}
		}
		
		private void loadImage() {
			if (null != imageView && null != banner && null != banner.getImageInfo()) {
				int width = DensityUtil.getScreenWidth();
				// Keeps the image's aspect ratio at full screen width, using integer math. A
				// 750x300 image on a 1080 screen gives 1080*300/750 = 432.
				int height = width * banner.getImageInfo().getHeight() / banner.getImageInfo().getWidth();
				banner.getImageInfo().setViewScale(width, height);
				String url = banner.getImageInfo().getCommonUrl();
				LogUtil.debug(" url = " + url);
				ImageLoader.displayImage(imageView, url, new BannerImageLoadListener(this));
			}
			else {
				LogUtil.debug(" url = null ");
			}
		}
	}
	
	/**
	 * Both startScroll overloads drop the requested duration and use the duration field instead.
	 */
	private class FixedDurationScroller extends Scroller {
		
		private int duration;
		
		@Override
		public void startScroll(int startX, int startY, int dx, int dy, int duration) {
			super.startScroll(startX, startY, dx, dy, this.duration);
		}
		
		@Override
		public void startScroll(int startX, int startY, int dx, int dy) {
			super.startScroll(startX, startY, dx, dy, this.duration);
		}
		
		protected FixedDurationScroller() {
			super(null);
		}
		
	}
	
	private class AutoScrollHandler extends Handler {

    	private int pagerId = 0;
    	
    	/**
    	 * The weak reference does not keep the pager reachable while messages are queued. Once it
    	 * is collected, handleMessage finds null and does nothing.
    	 */
    	private final WeakReference pagerRef;
    	
        public AutoScrollHandler(StreetImageViewPager pager, int pagerId) {
        	pagerRef = new WeakReference(pager);
        	this.pagerId = pagerId;
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
        	StreetImageViewPager pager = (StreetImageViewPager) pagerRef.get();
        	// Only messages carrying this pager's id trigger a scroll.
        	if (pagerId == message.what && pager != null) {
        		pager.scrollToNextPage();
        	}
        }
        
    }
	
}
