/*
 * List row background that draws one-pixel divider lines as child ImageViews pinned to its top and
 * bottom edges. The XML constructor reads the item type and inset flags from the
 * MallBaseItemViewAttrs styleable. applyItemType then removes the old bottom divider and builds
 * the dividers the type asks for. Inset and visibility flags are read when a divider is built, so
 * the inset setters take effect only on the next applyItemType or build call, while the visibility
 * setters also update an existing divider.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

public class StreetBaseItemView extends RelativeLayout {

	private ImageView topDivider;
	private ImageView bottomDivider;
	private int itemType = 0;
	private boolean topDividerInset = false;
	private boolean bottomDividerInset = false;
	private boolean topLineVisible = true;
	private boolean bottomLineVisible = true;

	public StreetBaseItemView(Context context) {
		super(context);
		applyItemType(itemType);
	}

	public StreetBaseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray vals = context.obtainStyledAttributes(attrs,
				R.styleable.MallBaseItemViewAttrs);
		try {
			// Attributes are read by index 0, 1 and 2 of the styleable, in that order, with type 0
			// and no insets as defaults; recycle in finally releases the TypedArray even if a read
			// throws.
			itemType = vals.getInt(0,
					0);
			topDividerInset = vals
					.getBoolean(
							1,
							false);
			bottomDividerInset = vals
					.getBoolean(
							2,
							false);
		} finally {
			vals.recycle();
		}
		applyItemType(itemType);
	}

	public void setTopDividerInset(boolean inset) {
		this.topDividerInset = inset;
	}

	public void setBottomDividerInset(boolean inset) {
		this.bottomDividerInset = inset;
	}

	// 0: 上下分割线; 1、2: 只有上分割线
	public void applyItemType(int type) {
		setBackgroundResource(R.drawable.widget_list_item_bg_selector);
		// Only the bottom divider is cleared here; buildTopDivider clears its own, so switching to
		// type 1 or 2 leaves no stale bottom line.
		if (bottomDivider != null && bottomDivider.getParent() != null)
			removeView(bottomDivider);
		switch (type) {
		case 0: {
			buildTopDivider();
			buildBottomDivider();
			break;
		}
		case 1: {
			buildTopDivider();
			break;
		}
		case 2: {
			buildTopDivider();
			break;
		}
		// Any other type builds nothing and leaves a top divider from an earlier call in place.
		default: {
			break;
		}
		}
	}

	/** Shows or hides the top divider, now and for the dividers built later. */
	public void setTopLineVisible(boolean visible) {
		topLineVisible = visible;
		if (topDivider != null)
			topDivider.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setBottomLineVisible(boolean visible) {
		bottomLineVisible = visible;
		if (bottomDivider != null)
			bottomDivider.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setLineStyle(int type) {
		applyItemType(type);
	}

	public void buildTopDivider() {
		// Removing the previous instance first keeps repeated calls from stacking several lines at
		// the top.
		if (topDivider != null && topDivider.getParent() != null)
			removeView(topDivider);
		topDivider = new ImageView(getContext());
		int borderColor = getResources().getColor(R.color.setting_divider);
		topDivider.setBackgroundColor(borderColor);
		topDivider.setVisibility(topLineVisible ? VISIBLE : GONE);
		// Full width, one pixel high.
		LayoutParams lParams = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1);
		lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		if (topDividerInset) {
			// The layout editor preview gets a fixed 24 px margin instead of the DensityUtil
			// conversion of 16 dp.
			if (isInEditMode()) {
				lParams.leftMargin = 24;
				lParams.rightMargin = 24;
			} else {
				lParams.leftMargin = DensityUtil.dp2px(16.0f);
				lParams.rightMargin = DensityUtil.dp2px(16.0f);
			}
		}
		addView(topDivider, lParams);
	}

	public void buildBottomDivider() {
		// Same replace-then-add pattern as the top divider, pinned to the bottom edge and using
		// the bottom inset and visibility flags.
		if (bottomDivider != null && bottomDivider.getParent() != null)
			removeView(bottomDivider);
		bottomDivider = new ImageView(getContext());
		int borderColor = getResources().getColor(R.color.setting_divider);
		bottomDivider.setBackgroundColor(borderColor);
		bottomDivider.setVisibility(bottomLineVisible ? VISIBLE : GONE);
		LayoutParams lParams = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1);
		lParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		if (bottomDividerInset) {
			if (isInEditMode()) {
				lParams.leftMargin = 24;
				lParams.rightMargin = 24;
			} else {
				lParams.leftMargin = DensityUtil.dp2px(16.0f);
				lParams.rightMargin = DensityUtil.dp2px(16.0f);
			}
		}
		addView(bottomDivider, lParams);
	}
}
