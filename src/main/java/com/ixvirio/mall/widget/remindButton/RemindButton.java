/*
 * Badge view inflated from a layout that shows a count in a small circular text view in place of
 * an icon. setCount formats the number and sizes the count view. It then gives it the circular
 * background, shows it and hides the icon. hide turns the whole badge invisible while keeping its
 * layout space.
 */
package com.ixvirio.mall.widget.remindButton;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

public class RemindButton extends RelativeLayout {
	
	private TextView countView = null;
	private ImageView iconView = null;
	
	public RemindButton(Context context) {
		super(context);
		initView(context);
	}
	
	public RemindButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public RemindButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	private void initView(Context context){
		inflate(context, R.layout.home_remind_button, this);
		
		countView = (TextView) findViewById(R.id.remind_textView);
		iconView = (ImageView)findViewById(R.id.remind_imageView);
	}

	public void setCount(int countnum){
		// Counts above 99 are capped: 100 shows "99+" and 99 shows "99". Zero and negative values
		// are shown as they are.
		if(countnum > 99){
			countView.setText("99+");
			countView.setTextSize(9.0f);
		}else{
			countView.setText(String.valueOf(countnum));
			countView.setTextSize(9.0f);
		}
		// These new params replace whatever the inflated layout gave the count view, including any
		// positioning rules, with a 16dp square.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dip2px(16.0f), DensityUtil.dip2px(16.0f));
		countView.setLayoutParams(params);
		// setBackground exists only from API 16, so older levels set the drawable by resource id.
		if(Build.VERSION.SDK_INT > 15){
			countView.setBackground(getResources().getDrawable(R.drawable.remind_button_circle_bg));
		}else{
			countView.setBackgroundResource(R.drawable.remind_button_circle_bg);
		}
		countView.setVisibility(View.VISIBLE);
		iconView.setVisibility(View.GONE);
		this.setVisibility(RelativeLayout.VISIBLE);
	}
	
	public void hide() {
		// INVISIBLE keeps the badge's space in the layout, unlike GONE.
		this.setVisibility(RelativeLayout.INVISIBLE);
	}
}
