/*
 * Adapter for forum posts. Each row uses a ForumTalkHolder. Posts can be inserted at the top or
 * removed, and the list redraws after each change.
 */
package com.ixvirio.mall.classes.home.view.adapter;

import android.content.Context;

import com.ixvirio.mall.classes.common.adapter.LoadMoreAdapter;
import com.ixvirio.mall.classes.common.holder.BaseViewHolder;
import com.ixvirio.mall.classes.home.model.PostsEntity;
import com.ixvirio.mall.classes.home.view.detail.item.ForumTalkHolder;

import java.util.List;

public class PostsAdapter extends LoadMoreAdapter{

	public PostsAdapter(List<?> list,Context context) {
		super(list, context);
	}

	@Override
	protected BaseViewHolder createItemHolder(int type) {
		return new ForumTalkHolder(context);
	}
	
	public void addPostToTop(PostsEntity entity) {
		// Does nothing when items or entity is null.
		if(items!=null && entity!=null) {
			items.add(0, entity);
			notifyDataSetChanged();
		}
	}
	
	public void removePost(PostsEntity entity) {
		if(items!=null && entity!=null) {
			// Removes the first equal post only; a post not in the list changes nothing, though
			// the list still redraws.
			items.remove(entity);
			notifyDataSetChanged();
		}
	}
	
	

}
