/*
 * A vertical block that stacks a progress widget above a centered title. The first constructor
 * takes an existing ProgressTextView, while the attribute constructor builds its own. initViews
 * creates the inner layout and the title, then configures, adds and styles them, so the default
 * green backgrounds are in place before callers recolor anything. The color setters mutate
 * whatever background drawables are current, so they depend on those backgrounds having been set
 * first.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.widget.ProgressTextView;

public class StreetRushProgressView extends LinearLayout {

	RelativeLayout rushLayout;
	TextView titleTxt;
	ProgressTextView progressWidget;
	
	public StreetRushProgressView(Context context, ProgressTextView widget) {
		super(context);
		progressWidget = widget;
		initViews();
	}
	
	public StreetRushProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
        progressWidget = new ProgressTextView(getContext(), true);
		initViews();
	}


	/**
	 * Sets text color
	 * 
	 * @param hexColor
	 */
	public void setTextColorHex(String hexColor) {
		// Null or empty colors are ignored. Any other value goes to Color.parseColor, which
		// accepts forms such as "#RRGGBB" and throws IllegalArgumentException for strings it
		// cannot parse.
		if (titleTxt != null && hexColor != null && hexColor.length() > 0) {
			titleTxt.setTextColor(Color.parseColor(hexColor));
		}
	}
	
	/**
	 * Sets title
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		if (titleTxt != null) {
			titleTxt.setText(title);
		}
	}
	
	/**
	 * Sets background drawable resource with border
	 * 
	 * @param resDrawable
	 */
	public void setBackgroundRes(int resDrawable) {
		// View.setBackground exists from API 16, so API 15 and below use setBackgroundResource.
		if (Build.VERSION.SDK_INT > 15) {
			setBackground(getResources().getDrawable(resDrawable));
		} else {
			setBackgroundResource(resDrawable);
		}
	}
	
	/**
	 * Sets border color and fill color for background drawable
	 * 
	 * @param hexColor
	 */
	public void setBorderColor(String hexColor) {
		if (hexColor != null && hexColor.length() > 0) {
			// The cast requires the current background to be a GradientDrawable. mutate gives this
			// view its own drawable state, so recoloring does not spread to other views that use
			// the same resource. The fill and the 1dp stroke get the same color, so "#FF6600" sets
			// both.
			GradientDrawable rushesDrawable = (GradientDrawable) getBackground().mutate();
			rushesDrawable.setColor(Color.parseColor(hexColor));
			int stroke = DensityUtil.dp2px(1.0f);
			rushesDrawable.setStroke(stroke, Color.parseColor(hexColor));
		}
	}
	
	/**
	 * Sets background drawable resource for inner layout
	 * 
	 * @param resDrawable
	 */
	public void setInnerBackgroundRes(int resDrawable) {
		// Null only before initViews has created the inner layout.
		if (rushLayout != null) {
			if (Build.VERSION.SDK_INT > 15) {
				rushLayout.setBackground(getResources().getDrawable(resDrawable));
			} else {
				rushLayout.setBackgroundResource(resDrawable);
			}
		}
	}
	
	/**
	 * Sets border color and fill color for background drawable of inner layout
	 * 
	 * @param hexColor
	 */
	public void setInnerBorderColor(String hexColor) {
		if (rushLayout != null && hexColor != null && hexColor.length() > 0) {
			// Same recoloring as setBorderColor, applied to the inner layout's background, which
			// also has to be a GradientDrawable.
			GradientDrawable drawable = (GradientDrawable) rushLayout.getBackground().mutate();
			drawable.setColor(Color.parseColor(hexColor));
			int stroke = DensityUtil.dp2px(1.0f);
			drawable.setStroke(stroke, Color.parseColor(hexColor));
		}
	}
	
	/**
	 * Sets fill color and border color for background drawable of inner layout
	 * 
	 * @param bgColor
	 * @param borderColor
	 */
	public void setInnerColors(String bgColor, String borderColor) {
		// Only bgColor decides whether anything changes; the fill takes bgColor and the 1dp stroke
		// takes borderColor.
		if (rushLayout != null && bgColor != null && bgColor.length() > 0) {
			GradientDrawable drawable = (GradientDrawable) rushLayout.getBackground().mutate();
			drawable.setColor(Color.parseColor(bgColor));
			int stroke = DensityUtil.dp2px(1.0f);
			drawable.setStroke(stroke, Color.parseColor(borderColor));
		}
	}
	
	/**
	 * Initializes views
	 */
	private void initViews() {
		rushLayout = new RelativeLayout(this.getContext());
		titleTxt = new TextView(this.getContext());
		
		// configureViews sets the layout params before layoutViews adds the views, and styleViews
		// runs once both views exist and are attached.
		configureViews();
		layoutViews();
		styleViews();
	}
	
	/**
	 * Layout the views
	 */
	private void layoutViews() {
    	LinearLayout.LayoutParams rushParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    	int margin = DensityUtil.dp2px(1.0f);
		// Margins are 1dp on the left, top and right and zero at the bottom.
		rushParams.setMargins(margin, margin, margin, 0);
		addView(progressWidget, rushParams);
		
		// The title goes inside the inner layout. That layout is added after the progress widget,
		// so in the vertical order it sits below the widget.
		rushLayout.addView(titleTxt);
		addView(rushLayout);
	}
	
	/**
	 * Styles views
	 */
	private void styleViews() {
		titleTxt.setTextColor(getResources().getColor(R.color.white));
		titleTxt.setTextSize(18.0f);
		
		setBackgroundRes(R.drawable.street_state_bg_green);
		
		setInnerBackgroundRes(R.drawable.street_state_text_bg_green);
	}

	/**
	 * Configures views
	 */
	private void configureViews() {
		setOrientation(LinearLayout.VERTICAL);

		rushLayout.setLayoutParams(createContainerParams());
		int padding = DensityUtil.dp2px(18f);
		// The horizontal padding is 18dp converted to pixels, while the bottom padding of 2 is in
		// raw pixels.
		rushLayout.setPadding(padding, 0, padding, 2);
		
		titleTxt.setLayoutParams(createTextParams());
	}
	
	/**
	 * Creates LayoutParams for container
	 * 
	 * @return LayoutParams
	 */
    private RelativeLayout.LayoutParams createContainerParams() {
    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	return params;
    }
    
    /**
     * Creates LayoutParams for TextView
     * 
     * @return LayoutParams
     */
    private RelativeLayout.LayoutParams createTextParams() {
    	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    	// Centers the title both horizontally and vertically inside the inner layout.
    	params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    	return params;
    }
	
}
