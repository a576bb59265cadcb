/*
 * Shows a topic list block inflated from a layout that holds a date label, an image row and top
 * and bottom dividers. Construction runs initView, which keeps references to these children and
 * then calls hideDecorations. So the view starts with its dividers and date hidden and the inner
 * layout's margins cleared. layoutState records which of the two layout states is in effect.
 */
package com.ixvirio.mall.classes.street.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Topic;
import com.ixvirio.mall.classes.street.model.Topics;

/**
 * 话题列表UI控件
 */
public class StreetHomeTopicsView extends LinearLayout{

	//初始布局状态
	static final int LAYOUT_WITH_DECORATION_AND_IMAGE = -2;
	//隐藏装饰（分割线和日期显示）后的布局状态
	static final int LAYOUT_WITH_DECORATOIN_ONLY = 0;
	
	private Context context;
	private TextView dateView;
	private LinearLayout imagesLayout;
	private LinearLayout rootLayout;
	private View topDivider = null;
	private View bottomDivider = null;
	
	// 显示为空时候的内容
	private String emptyText = "";
	//数据源
	private Topic[] topics = null;
	
	private Topics topicsData = null;
	/**
	 * Starts in the decorated state so that the first hideDecorations call passes its check and
	 * applies the change.
	 */
	private int layoutState = LAYOUT_WITH_DECORATION_AND_IMAGE;
	private TopicClickListener listener = null;
	
	public interface TopicClickListener {
		
	}
	
	
	public StreetHomeTopicsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public StreetHomeTopicsView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		View rootView = LinearLayout.inflate(context,
				R.layout.street_home_topics_view, this);
		this.context = context;
		dateView = (TextView)rootView.findViewById(R.id.textview_date);
		imagesLayout = (LinearLayout)rootView.findViewById(R.id.linearLayout_images);
		rootLayout = (LinearLayout)rootView.findViewById(R.id.root_layout);
		topDivider = findViewById(R.id.top_divider);
		bottomDivider = findViewById(R.id.bottom_divider);
		hideDecorations();
	}
	
	private void hideDecorations() {
		// Repeated calls change nothing: once the state is LAYOUT_WITH_DECORATOIN_ONLY, the guard
		// skips the margin and visibility changes.
		if (layoutState != LAYOUT_WITH_DECORATOIN_ONLY) {
			// The margins are cleared on the params object the inner layout already holds.
			LayoutParams params = (LayoutParams)rootLayout.getLayoutParams();
			params.setMargins(0, 0, 0, 0);
			layoutState = LAYOUT_WITH_DECORATOIN_ONLY;
			topDivider.setVisibility(View.GONE);
			bottomDivider.setVisibility(View.GONE);
			dateView.setVisibility(View.GONE);
		}
	}

}
