package com.ixvirio.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.model.UserPrefs;

/**
 * Top bar: a title between a left (back) button and a right button, set up from the TopBarAttrs
 * attributes. The buttons do nothing until a screen gives them a listener.
 */
public class TopBarView extends RelativeLayout {

	private final TextView titleView;
	private final TextView leftButton;
	private final TextView rightButton;

	public TopBarView(Context context) {
		this(context, null);
	}

	public TopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBarAttrs);
		// barStyle 0 is a light bar (dark text, black back arrow), 1 a dark bar (white text, white arrow).
		boolean dark = a.getInt(R.styleable.TopBar_barStyle, 0) == 1;
		int textColor = dark ? Color.WHITE : Color.BLACK;

		leftButton = newButton(context, textColor, a.getResourceId(R.styleable.TopBar_leftButtonDrawable,
				dark ? R.drawable.topbar_left_back : R.drawable.topbar_left_back_black),
				a.getString(R.styleable.TopBar_leftButtonText));
		leftButton.setId(1);
		leftButton.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(R.styleable.TopBar_leftButtonLeftDrawable), null, null, null);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_LEFT);
		params.addRule(CENTER_VERTICAL);
		params.leftMargin = dp(8);
		addView(leftButton, params);

		rightButton = newButton(context, textColor, a.getResourceId(R.styleable.TopBar_rightButtonDrawable, 0),
				a.getString(R.styleable.TopBar_rightButtonText));
		rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null, a.getDrawable(R.styleable.TopBar_rightButtonRightDrawable), null);
		// The right button shows only when the layout or setRightButton gives it something.
		if (rightButton.getBackground() == null && rightButton.getText().length() == 0
				&& rightButton.getCompoundDrawables()[2] == null) {
			rightButton.setVisibility(GONE);
		}
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_RIGHT);
		params.addRule(CENTER_VERTICAL);
		params.rightMargin = dp(8);
		addView(rightButton, params);

		titleView = new TextView(context);
		titleView.setTextColor(textColor);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setSingleLine(true);
		titleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
		titleView.setText(a.getString(R.styleable.TopBar_topbarTitle));
		titleView.setBackgroundDrawable(a.getDrawable(R.styleable.TopBar_titleBackground));
		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// topbarTitleAlign 1 puts the title next to the left button; otherwise it is centred.
		if (a.getInt(R.styleable.TopBar_topbarTitleAlign, 0) == 1) {
			params.addRule(RIGHT_OF, 1);
			params.addRule(CENTER_VERTICAL);
		} else {
			params.addRule(CENTER_IN_PARENT);
		}
		addView(titleView, params);
		a.recycle();
		refresh();
	}

	private TextView newButton(Context context, int textColor, int background, String text) {
		TextView button = new TextView(context);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(textColor);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		button.setClickable(true);
		button.setBackgroundResource(background);
		button.setText(text);
		return button;
	}

	private int dp(float value) {
		return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
	}

	public void setTitle(int resId) {
		setTitle(getResources().getText(resId));
	}

	public void setTitle(CharSequence title) {
		titleView.setText(title);
	}

	/**
	 * Shows the left button with the given background and text; a text of 0 leaves it blank.
	 */
	public void setLeftButton(int drawable, int text) {
		setButton(leftButton, drawable, text);
	}

	public void setRightButton(int drawable, int text) {
		setButton(rightButton, drawable, text);
	}

	private void setButton(TextView button, int drawable, int text) {
		button.setBackgroundResource(drawable);
		button.setText(text == 0 ? null : getResources().getText(text));
		button.setVisibility(VISIBLE);
	}

	public void setBackListener(View.OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}

	public void setOnBackClickListener(View.OnClickListener listener) {
		setBackListener(listener);
	}

	public void setOnLeftClickListener(View.OnClickListener listener) {
		setBackListener(listener);
	}

	public void setLeftButtonClickListener(View.OnClickListener listener) {
		setBackListener(listener);
	}

	public void setRightButtonClickListener(View.OnClickListener listener) {
		rightButton.setOnClickListener(listener);
	}

	public void setRightClickListener(View.OnClickListener listener) {
		setRightButtonClickListener(listener);
	}

	public void setRightButtonVisibility(int visibility) {
		rightButton.setVisibility(visibility);
	}

	public void setRightVisibility(int visibility) {
		setRightButtonVisibility(visibility);
	}

	public void setRightButtonEnabled(boolean enabled) {
		rightButton.setEnabled(enabled);
	}

	/**
	 * Applies the theme chosen in the settings (a drawable named in UserPrefs.topbarBackgrounds) as
	 * the bar's background. While no theme has been chosen the background stays as it is.
	 */
	public void refresh() {
		String theme = UserPrefs.getString2("current_theme", "");
		int id = theme.length() == 0 ? 0
				: getResources().getIdentifier(theme, "drawable", getContext().getPackageName());
		if (id != 0) {
			setBackgroundResource(id);
		}
	}
}
