/*
 * Settings row built in code from ShareListItemAttrs, read by index. It places an icon on the
 * left, a title to its right, a bind/unbind button on the right and an optional bottom divider.
 * Only the two-argument constructor creates the children. The setters therefore need an instance
 * built that way, because the one-argument constructor leaves icon, title and button null. Sizes
 * come from DensityUtil at runtime and from fixed pixel numbers in the layout editor.
 */
package com.ixvirio.mall.widget.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.VersionUtil;

@SuppressLint("NewApi")
public class ShareListItem extends RelativeLayout {
	private ImageView icon;
	private TextView title;
	private Button button;
	/**
	 * These ids give RelativeLayout rules something to refer to, for example placing the title
	 * RIGHT_OF the icon.
	 */
	private int iconId = 1;
	private int titleId = 2;
	private int buttonId = 3;

	public ShareListItem(Context context) {
		super(context);
	}

	public ShareListItem(Context context, AttributeSet attrs) {
		super(context, attrs);


		// Attribute indices used below: 0 is the divider position type, 1 the icon, 2 the title
		// and 3 the bound state.
		final TypedArray attr = context.obtainStyledAttributes(attrs,
				R.styleable.ShareListItemAttrs);
		try {
			icon = new ImageView(getContext());
			icon.setId(iconId);
			RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// Each edit-mode pixel value in this constructor (24, 12, 45, 96, 78) is exactly 1.5
			// times the dp value used at runtime (16, 8, 30, 64, 52).
			if (isInEditMode()) {
				layout.leftMargin = 24;
			} else {
				layout.leftMargin = DensityUtil.dip2px(16);
			}
			layout.addRule(RelativeLayout.CENTER_VERTICAL);
			layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            addView(icon, layout);
			if (attr.hasValue(1))
				setIcon(attr.getDrawable(1));

			button = new Button(getContext());
			button.setId(buttonId);
			RelativeLayout.LayoutParams button_layout = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			if(isInEditMode()){
				button_layout.rightMargin = 12;
				button_layout.height = 45;
				button_layout.width = 96;
			}else{
				button_layout.rightMargin = DensityUtil.dip2px(8);
				button_layout.height = DensityUtil.dip2px(30);
				button_layout.width = DensityUtil.dip2px(64);
			}
			button_layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			button_layout.addRule(RelativeLayout.CENTER_VERTICAL);

			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			addView(button, button_layout);
			// When the attribute is absent, the button keeps its default text and background until
			// setButtonState or setBound is called.
			if (attr.hasValue(3))
				setButtonState(attr.getBoolean(3, false));

			title = new TextView(getContext());
			title.setId(titleId);
			RelativeLayout.LayoutParams title_layout = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			title_layout.addRule(RelativeLayout.RIGHT_OF, icon.getId());
			title_layout.addRule(RelativeLayout.CENTER_VERTICAL);
			if(isInEditMode()){
			    title_layout.leftMargin = 12;
			}else{
				title_layout.leftMargin = DensityUtil.dip2px(8);
			}
            title.setTextColor(0xff222222);
			title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			title.setLines(1);
			addView(title, title_layout);
			if (attr.hasValue(2))
				setTitle(attr.getString(2));
			
			// Only when attribute 0 is present does the row get the selector background and
			// possibly a divider.
			if(attr.hasValue(0))
				addDivider(attr.getInt(0, 0));
		} finally {
			// The TypedArray is recycled even if building a child throws.
			attr.recycle();
		}

		// The row itself takes no clicks, and only the button responds.
		setClickable(false);
		
		// Skipped when no layout params are attached at construction time.
		if(this.getLayoutParams() != null) {
			if(this.isInEditMode()){
			    this.getLayoutParams().height = 78;
			}else{
				this.getLayoutParams().height = DensityUtil.dip2px(52);
			}
		}	

	}

	public void setIcon(Drawable drawable) {
		// The drawable is set as the icon's background, through setBackground from API 16 and
		// setBackgroundDrawable before that.
		if(VersionUtil.getSdkInt() >= 16){
			icon.setBackground(drawable);
		}else{
			icon.setBackgroundDrawable(drawable);
		}
		
	}

	public void setTitle(String text) {
		title.setText(text);
	}
	
	public void setButtonState(Boolean temp) {
		// true shows the unbind label, background and text color, and false shows the bind ones. A
		// null Boolean throws when it is unboxed for this comparison.
		if (temp == true) {
			button.setText(R.string.setting_share_unbind);
			button.setBackgroundResource(R.drawable.widget_setting_unbind);
			button.setTextColor(0xffb2b2b2);
		} else {
			button.setText(R.string.setting_share_bind);
			button.setBackgroundResource(R.drawable.widget_setting_bind);
			button.setTextColor(0xfff45595);
		}
		
	}
	
	public void setBound(boolean bound) {
		setButtonState(bound);
	}
	
	public void setButtonListener(View.OnClickListener listener){
		button.setOnClickListener(listener);
	}
	
	public void setButtonEnabled(boolean bool) {
		// Enabling leaves the background unchanged, and calling setButtonState afterwards sets it
		// again.
		if (bool) {
			button.setEnabled(true);
		} else {
			button.setBackgroundResource(R.drawable.widget_setting_unbind);
			button.setEnabled(false);
		}
		
	}
	
	private void addDivider(int position_type){
		setBackgroundResource(R.drawable.widget_list_item_bg_selector);
		// Only position types 0 and 1 get a divider, and any other value gets just the selector
		// background.
		if (position_type == 0 || position_type == 1) {

			ImageView divider = new ImageView(getContext());
			divider.setBackgroundColor(getResources().getColor(
					R.color.setting_divider));
			// The divider is 1 raw pixel tall, not 1dp, and it is inset on the left to line up
			// with the icon's margin.
			RelativeLayout.LayoutParams divider_layout = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, 1);
			divider_layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			if(isInEditMode()){
			    divider_layout.leftMargin = 24;
			}else{
				divider_layout.leftMargin = DensityUtil.dip2px(16);
			}
			
			addView(divider, divider_layout);
		}
		
	}
}
