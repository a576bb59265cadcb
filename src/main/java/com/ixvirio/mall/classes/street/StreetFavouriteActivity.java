/*
 * Shows favourites on two tabs: a NoScrollViewPager fed by FavouriteAdapter, with touch locked,
 * and two indicator layouts whose click listeners handle tab selection. A page-change listener and
 * updateIndicators keep the tab highlight in step with the pager page. A listener registered in
 * CallbackRegistry under 838, and activity result 152, lead back into the adapter to refresh
 * pages.
 */
package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.callback.CallbackRegistry;
import com.ixvirio.mall.classes.street.adapter.FavouriteAdapter;
import com.ixvirio.mall.classes.street.widget.NoScrollViewPager;
import com.ixvirio.mall.utils.LogUtil;

/**
 * 收藏界面
 */
public class StreetFavouriteActivity extends StreetBaseActivity{

	NoScrollViewPager pager;
	
	private TextView curIndicatorText;
	private ImageView curIndicatorImg;
	private TextView invalidIndicatorText;
	private ImageView invalidIndicatorImg;
	private RelativeLayout curIndicatorLayout;
	private RelativeLayout invalidIndicatorLayout;
	private FavouriteAdapter adapter;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		setListeners();
		// Highlights the first tab at start, matching the pager's initial page 0.
		updateIndicators(0);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.street_favourite_activity;
	}

	private void initViews() {
		titleBar.setTitle(R.string.street_favorites_single);
		pager = (NoScrollViewPager)findViewById(R.id.street_favourite_pager);
		curIndicatorText = (TextView)findViewById(R.id.street_cur_favourite_indicator);
		invalidIndicatorText = (TextView)findViewById(R.id.street_invalid_favourite_indicator);
		curIndicatorImg = (ImageView) findViewById(R.id.street_cur_favourite_indicator_img);
		invalidIndicatorImg = (ImageView)findViewById(R.id.street_invalid_favourite_indicator_img);
		curIndicatorLayout = (RelativeLayout)findViewById(R.id.street_cur_favourite_indicator_layout);
		invalidIndicatorLayout = (RelativeLayout)findViewById(R.id.street_invalid_favourite_indicator_layout);
		adapter = new FavouriteAdapter(this);
		pager.setAdapter(adapter);
		// Touch is locked on the pager, so the indicator click listeners handle tab changes rather
		// than swipes.
		pager.setTouchLocked(true);
	}

	private void setListeners() {
		pager.setOnPageChangeListener(new FavouritePageChangeListener(this));
		curIndicatorLayout.setOnClickListener(new FavouriteFirstTabClickListener(this));
		invalidIndicatorLayout.setOnClickListener(new FavouriteSecondTabClickListener(this));
		// Registered on the shared registry singleton under key 838, with this activity held by
		// the listener.
		CallbackRegistry.getInstance().register(838L, new FavouriteResultListener(this));
	}
	
	/**
	 * 更新标签指示器的选中状态
	 */
	void updateIndicators(int page) {
		// Page 0 selects the first tab and page 1 the second. Any other value deselects both texts
		// and makes both images INVISIBLE, which keeps their space in the layout.
		boolean one = page == 0 ? true : false;
		boolean two = page == 1? true : false;
		int visible1 = one ? View.VISIBLE : View.INVISIBLE;
		int visible2 = two ? View.VISIBLE : View.INVISIBLE;
		curIndicatorText.setSelected(one);
		curIndicatorImg.setVisibility(visible1);
		invalidIndicatorText.setSelected(two);
		invalidIndicatorImg.setVisibility(visible2);
	}

	private void refreshPage(int page) {
		adapter.refreshPage(page);
	}

	/**
	 * Static bridges that let other classes in the package drive the indicators and page refresh
	 * on a given activity.
	 */
	static void updateIndicators(StreetFavouriteActivity activity, int page) {
		activity.updateIndicators(page);
	}

	static void refreshPage(StreetFavouriteActivity activity, int page) {
		activity.refreshPage(page);
	}
	
	private void reloadPage(int page) {
		adapter.reloadPage(page);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Logs every result, including non-OK ones, before filtering.
		LogUtil.debug("================== " + requestCode + "================= " + resultCode);
		if(resultCode == RESULT_OK) {
			switch (requestCode) {
			// Result 152 refreshes only the page that is currently shown, not both tabs.
			case 152:
				refreshPage(pager.getCurrentItem());
				break;

			default:
				break;
			}
		}
	}
}
