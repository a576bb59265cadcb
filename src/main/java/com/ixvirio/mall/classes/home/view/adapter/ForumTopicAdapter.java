/*
 * Adapts forum topics to list rows on top of LoadMoreAdapter. Each item row uses a
 * ForumTopicHolder. Any row view that is a ForumHeaderView gets the fragment as its topic click
 * listener.
 */
package com.ixvirio.mall.classes.home.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.mall.classes.common.adapter.LoadMoreAdapter;
import com.ixvirio.mall.classes.common.holder.BaseViewHolder;
import com.ixvirio.mall.classes.common.widget.ForumHeaderView;
import com.ixvirio.mall.classes.home.view.forum.SnackForumFragment;
import com.ixvirio.mall.classes.home.view.detail.item.ForumTopicHolder;

import java.util.List;

public class ForumTopicAdapter extends LoadMoreAdapter{

	SnackForumFragment fragment;
	
	public ForumTopicAdapter(List<?> list,SnackForumFragment fragment) {
		super(list, fragment.getActivity());
		this.fragment = fragment;
	}
	
	
	/**
	 * position is ignored, so every item row shares one holder type.
	 */
	@Override
	protected BaseViewHolder createItemHolder(int position) {
		return new ForumTopicHolder(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The listener is set again on each call, so a recycled header view keeps pointing at this
		// fragment.
		View view = super.getView(position, convertView, parent);
		if(view instanceof ForumHeaderView) {
			((ForumHeaderView)view).setTopicClickListener(fragment);
		}
		return view;
	}
}
