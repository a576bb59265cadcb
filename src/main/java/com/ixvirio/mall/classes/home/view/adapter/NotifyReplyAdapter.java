/*
 * Reply notification list on LoadMoreAdapter. Each item uses a NotifyReplyHolder. The footer is an
 * "older messages" row whose height follows the load state passed to bind.
 */
package com.ixvirio.mall.classes.home.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.adapter.LoadMoreAdapter;
import com.ixvirio.mall.classes.common.holder.BaseViewHolder;
import com.ixvirio.mall.classes.common.holder.ItemHolder;
import com.ixvirio.mall.classes.home.view.detail.item.NotifyReplyHolder;

import java.util.List;

public class NotifyReplyAdapter extends LoadMoreAdapter {

	public NotifyReplyAdapter(List<?> list, Context context) {
		super(list, context);
	}

	@Override
	protected BaseViewHolder createItemHolder(int position) {
		return new NotifyReplyHolder(context);
	}

	/**
	 * New-only mode shows the footer as the "older messages" row (state 2); all-replies mode
	 * squeezes it away.
	 */
	public void setNewOnly(boolean newOnly) {
		setLoadMoreEnabled(newOnly);
		notifyDataSetChanged();
	}

	/**
	 * Does not call notifyDataSetChanged, so the list redraws only when something else notifies;
	 * getCount then reports just the footer.
	 */
	public void resetItems() {
		items = null;
	}

	// with no items only the footer row is shown
	@Override
	public int getCount() {
		return items == null ? 1 : super.getCount();
	}

	@Override
	protected ItemHolder createFooterHolder() {
		return new FooterHolder(context);
	}

	private class FooterHolder extends ItemHolder {

		public FooterHolder(Context context) {
			super(context);
		}

		@Override
		protected View createView() {
			return View.inflate(context, R.layout.snack_reply_older_message_item, null);
		}

		@Override
		public void bindData(Integer state) {
			// -1 is full width. State 2 gives wrap-content height; any other state shrinks the row
			// to one pixel so it stays in the list but is barely visible.
			if (state == 2) {
				getView().setLayoutParams(new AbsListView.LayoutParams(-1, -2));
			} else {
				getView().setLayoutParams(new AbsListView.LayoutParams(-1, 1));
			}
		}

		@Override
		public void bind(Object object) {
			// Footer data must be an Integer state, or the cast fails.
			bindData((Integer) object);
		}

	}

}
