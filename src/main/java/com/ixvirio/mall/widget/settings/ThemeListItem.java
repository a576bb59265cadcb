/*
 * Theme-choice row whose children are created lazily by its setters. The icon (id 1) sits on the
 * left and the title (id 2) to its right. A check mark (id 3) appears on the right while the row
 * is checked, and for position types 0 and 1 a divider sits below the icon. The two-argument
 * constructor applies ThemeListItemAttrs by index in a fixed order: divider, image, title,
 * checked, highlighted. The one-argument constructor adds no children.
 */
package com.ixvirio.mall.widget.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

public class ThemeListItem extends RelativeLayout {

	private ImageView icon;
	private TextView title;
	private ImageView checkMark;
	private LayoutParams iconParams;
	private LayoutParams titleParams;
	private LayoutParams checkParams;
	private LayoutParams dividerParams;
	private ImageView divider;
	private boolean highlighted = false;

	public ThemeListItem(Context context) {
		super(context);
	}

	public ThemeListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		final TypedArray attr = context.obtainStyledAttributes(attrs,
				R.styleable.ThemeListItemAttrs);
		try {
			// A missing attribute gives -1, so the row gets the selector background but no
			// divider.
			addDivider(attr.getInt(0, -1));
			// A missing drawable leaves the row without an icon.
			setImage(attr.getDrawable(1));
			// The title view is created even when the attribute is missing, and only its text
			// stays unset.
			setTitle(attr.getString(2));
			setChecked(attr.getBoolean(3, false));
			setHighlighted(attr.getBoolean(4, false));

		} finally {
			attr.recycle();
		}
		setClickable(true);
		if (this.getLayoutParams() != null) {
			if(this.isInEditMode()){
			    this.getLayoutParams().height = 72;
			}else{
				this.getLayoutParams().height = DensityUtil.dip2px(48);
			}
		}

	}

	public void setHighlighted(boolean temp){
		highlighted = temp;

	}

	public void setChecked(boolean complete) {
		// Only state changes add or remove the view. Two calls with true add a single check mark,
		// and calling false on an unchecked row does nothing.
		if (checkMark == null) {
			if (complete) {
				checkMark = new ImageView(getContext());
				checkMark.setId(3);
				checkMark.setImageResource(R.drawable.theme_selected);
				checkParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				// -1 equals RelativeLayout.TRUE and turns the rule on.
				checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
				addView(checkMark, checkParams);
			}
		} else {
			if (!complete) {
				removeView(checkMark);
				checkMark = null;
			}
		}
	}

	public void setImage(Drawable drawable) {
		// The icon is created only once, so later drawables are ignored, and so are nulls.
		if (icon == null && drawable != null) {
			icon = new ImageView(getContext());
			icon.setId(1);
			icon.setImageDrawable(drawable);
			iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			addView(icon, iconParams);
		}
	}

	public void setTitle(String text) {
		if (title == null) {
			title = new TextView(getContext());
			title = new TextView(getContext());
			// Sharing the parent's state lets the text color list follow the row's pressed and
			// selected state.
			title.setDuplicateParentStateEnabled(true);
			title.setId(2);
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			ColorStateList colors = getResources().getColorStateList(
					R.drawable.widget_list_item_text_color);
			title.setTextColor(colors);

			titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			// Anchors the title to the icon's id 1.
			titleParams.addRule(RelativeLayout.RIGHT_OF, 1);
			titleParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			addView(title, titleParams);

		}
		// A null text keeps whatever the title already shows.
		if (text != null) {
			title.setText(text);

		}
	}

	private void addDivider(int position_type) {

		setBackgroundResource(R.drawable.widget_list_item_bg_selector);

		if (position_type == 0 || position_type == 1) {

			divider = new ImageView(getContext());
			divider.setBackgroundColor(getResources().getColor(
					R.color.setting_divider));
			// The divider is 1 raw pixel tall.
			dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
			// The divider sits below the icon (id 1) rather than at the bottom of the row.
			dividerParams.addRule(RelativeLayout.BELOW, 1);
			if(isInEditMode()){
				dividerParams.leftMargin = 24;
			}else{
				dividerParams.leftMargin = DensityUtil.dip2px(16);
			}
			addView(divider, dividerParams);
		}

	}
}
