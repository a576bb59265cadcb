/*
 * Adapts the home page's HomeIndexPresenter.HomeItem list. Each item's type picks its holder and
 * its view type. Every created holder is kept, so one call can start or stop auto-scrolling for
 * all of them. getView attaches the fragment as click listener to whichever module view comes
 * back.
 */
package com.ixvirio.mall.classes.home.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.mall.classes.common.adapter.LoadMoreAdapter;
import com.ixvirio.mall.classes.common.holder.BaseViewHolder;
import com.ixvirio.mall.classes.common.widget.SnackImageViewPager;
import com.ixvirio.mall.classes.home.presenter2.HomeIndexPresenter;
import com.ixvirio.mall.classes.home.view.forum.HomeFragment;
import com.ixvirio.mall.classes.home.view.holder.HomeRecommendHolder;
import com.ixvirio.mall.classes.home.view.holder.RushHolder;
import com.ixvirio.mall.classes.home.view.holder.SpecialsHolder;
import com.ixvirio.mall.classes.home.view.holder.TopViewPagerHolder;
import com.ixvirio.mall.classes.home.view.widget.HomeRecommendView;
import com.ixvirio.mall.classes.home.view.widget.HomeSpicialView;
import com.ixvirio.mall.classes.home.view.widget.RushesView;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends LoadMoreAdapter {

	private HomeFragment fragment;

	/**
	 * Each holder is added when created and never removed, so the list grows with every holder
	 * creation.
	 */
	private List<BaseViewHolder> holders;

	public HomeAdapter(List<?> list, HomeFragment fragment) {
		super(list, fragment.getActivity());
		this.fragment = fragment;
		holders = new ArrayList<BaseViewHolder>();
	}

	@Override
	protected BaseViewHolder createItemHolder(int position) {
		// Item types: 4 is recommend, 3 is rush, 5 is specials and 2 is the top pager; any other
		// type gets a null holder.
		int type = ((HomeIndexPresenter.HomeItem) items.get(position)).getType();
		BaseViewHolder holder = null;
		if (type == 4) {
			holder = new HomeRecommendHolder(context);
		} else if (type == 3) {
			holder = new RushHolder(context);
		} else if (type == 5) {
			holder = new SpecialsHolder(context);
		} else if (type == 2) {
			holder = new TopViewPagerHolder(context);
		}
		holders.add(holder);
		return holder;
	}

	// maps the item type onto the adapter's view type index
	@Override
	protected int getItemType(int position) {
		int type = ((HomeIndexPresenter.HomeItem) items.get(position)).getType();
		// Type 4 becomes 2, 3 stays 3, 5 becomes 4, 2 becomes 1, and any other type becomes 0, so
		// the four module types use view types 1 to 4.
		type = type == 4 ? 2 : type == 3 ? 3 : type == 5 ? 4 : type == 2 ? 1 : 0;
		return type;
	}

	@Override
	public int getViewTypeCount() {
		// Adds four view types on top of the base count, one for each module type mapped in
		// getItemType.
		return super.getViewTypeCount() + 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View mView = super.getView(position, convertView, parent);
		if (mView instanceof HomeSpicialView) {
			((HomeSpicialView) mView).setClickListener(fragment);
		} else if (mView instanceof RushesView) {
			((RushesView) mView).setListener(fragment);
		} else if(mView instanceof SnackImageViewPager) {
			((SnackImageViewPager) mView).setOnBannerClickListener(fragment);
		} else if(mView instanceof HomeRecommendView){
			((HomeRecommendView) mView).setBannerClickListener(fragment);
		}
		return mView;
	}

	/**
	 * Forwards to every holder kept in holders; stopAutoScroll does the same.
	 */
	public void startAutoScroll() {
		for (BaseViewHolder holder : holders) {
			holder.startAutoScroll();
		}
	}
	
	public void stopAutoScroll() {
		for (BaseViewHolder holder : holders) {
			holder.stopAutoScroll();
		}
	}

}
