/*
 * Comment row container that inflates the comment layout as a SwipeLayout, adds it as its child
 * and exposes the inflated views through a CommentViews holder. Callers fetch the holder with
 * getViews and fill the views themselves; this class sets no content.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.widget.swipeLayout.SwipeLayout;

public class StreetCommentLayout extends LinearLayout {
	
	/**
	 * Plain holder of the inflated row's views, filled once in initViews.
	 */
	public class CommentViews {
		public SwipeLayout itemLayout = null;
		public ImageView avatarView;
		public TextView nameText;
		public TextView contentText;
		public TextView timeText;
		public LinearLayout reportLayout;
		public View dividerView;
		public View swipeArea;
	}

	private CommentViews views;

	public StreetCommentLayout(Context context) {
		super(context);
		initViews(context);
	}
	
	public StreetCommentLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		this.views = new CommentViews();
		// Inflated with a null parent, so the root gets no layout params from XML; addView below
		// supplies full width and wrap-content height.
		this.views.itemLayout = (SwipeLayout) LayoutInflater.from(context)
				.inflate(R.layout.mall_comment_layout, null);
		LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		this.addView(views.itemLayout, layParams);
		// Swiping starts disabled; callers can change that on itemLayout through the holder.
		this.views.itemLayout.setSwipeEnabled(false);
		this.views.avatarView = (ImageView) this.views.itemLayout
				.findViewById(R.id.mall_comments_avatar);
		this.views.nameText = (TextView) this.views.itemLayout
				.findViewById(R.id.mall_comments_name_txt);
		this.views.contentText = (TextView) this.views.itemLayout
				.findViewById(R.id.mall_comments_content_txt);
		this.views.timeText = (TextView) this.views.itemLayout
				.findViewById(R.id.mall_comments_time_txt);
		this.views.reportLayout = (LinearLayout) this.views.itemLayout
				.findViewById(R.id.mall_report_icon_layout);
		this.views.dividerView = this.views.itemLayout
				.findViewById(R.id.divider1);
		this.views.swipeArea = this.views.itemLayout
				.findViewById(R.id.mall_comments_swipe_layout);
	}
	
	public CommentViews getViews(){
		return views;
	}
}
