package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.stat.StatEntry;
import com.ixvirio.mall.utils.DensityUtil;

/**
 * Base of the shop screens: the layout from getLayoutId under a title bar (back button, title,
 * buttons on the right), and the progress and keyboard helpers they share. Back, from the key or
 * the title bar, goes through onBack and handleBackPress.
 */
public abstract class StreetBaseActivity extends TopbarActivity {

	public TitleBar titleBar;

	/**
	 * Puts the layout TopbarActivity has set under a new title bar. The title starts as the
	 * screen's label.
	 */
	@Override
	protected void initTopBar() {
		ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
		View layout = content.getChildAt(0);
		content.removeView(layout);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleBar = new TitleBar(this);
		root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(48.0F)));
		root.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
		setContentView(root);
		titleBar.setTitle(getTitle());
		initTitleBar();
	}

	/** Title bar setup hook; the three names run in turn, so a screen overrides any one of them. */
	protected void initTitleBar() {
		setupToolbar();
	}

	protected void setupToolbar() {
		setupActionBar();
	}

	protected void setupActionBar() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		onBack();
	}

	public void onBackClick() {
		onBack();
	}

	public void onBack() {
		handleBackPress();
	}

	public void handleBackPress() {
		finishWithDefault();
	}

	/** 1 leaves downwards, 2 to the right, any other value with no animation. */
	public void finishWithAnim(int animType) {
		finishWithTransition(animType);
	}

	public void showProgress(String message) {
		showProgressDialog(message);
	}

	public void hideProgress() {
		dismissProgressDialog();
	}

	public void showSoftInput(EditText editText) {
		DensityUtil.showSoftInput(this, editText);
	}

	public void hideSoftInput(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	@Override
	public void recordStat(StatEntry entry) {
		onStat(entry);
	}

	/** Fills the screen's stat entry; a screen may add to it. */
	public void onStat(StatEntry entry) {
		super.recordStat(entry);
	}

	/**
	 * The shop title bar: a back button on the left, the title in the middle and, on the right, a
	 * text button shown once it has a listener, then any views added. A divider runs along the
	 * bottom.
	 */
	public static class TitleBar extends RelativeLayout implements View.OnClickListener {

		private final StreetBaseActivity activity;
		private View leftButton;
		private final TextView titleView;
		private final TextView rightButton;
		private final LinearLayout rightLayout;
		private final View divider;

		public TitleBar(StreetBaseActivity activity) {
			super(activity);
			this.activity = activity;
			setBackgroundResource(R.color.snack_white);

			ImageView backButton = new ImageView(activity);
			backButton.setImageResource(R.drawable.topbar_left_back_black);
			backButton.setScaleType(ImageView.ScaleType.CENTER);
			backButton.setOnClickListener(this);
			LayoutParams params = new LayoutParams(DensityUtil.dpToPx(48.0F), LayoutParams.MATCH_PARENT);
			params.addRule(ALIGN_PARENT_LEFT);
			addView(backButton, params);
			leftButton = backButton;

			titleView = new TextView(activity);
			titleView.setTextColor(getResources().getColor(R.color.street_title_text_color));
			titleView.setTextSize(18);
			titleView.setSingleLine(true);
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(CENTER_IN_PARENT);
			addView(titleView, params);

			rightLayout = new LinearLayout(activity);
			rightLayout.setGravity(Gravity.CENTER_VERTICAL);
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			params.addRule(ALIGN_PARENT_RIGHT);
			addView(rightLayout, params);

			rightButton = new TextView(activity);
			rightButton.setText(R.string.street_title_right_text);
			rightButton.setTextColor(getResources().getColor(R.color.snack_red));
			rightButton.setTextSize(15);
			rightButton.setGravity(Gravity.CENTER);
			rightButton.setPadding(DensityUtil.dpToPx(12.0F), 0, DensityUtil.dpToPx(12.0F), 0);
			rightButton.setVisibility(GONE);
			rightLayout.addView(rightButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT));

			divider = new View(activity);
			divider.setBackgroundResource(R.color.snack_top_divider);
			params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
			params.addRule(ALIGN_PARENT_BOTTOM);
			addView(divider, params);
		}

		/** The back button's default action. */
		@Override
		public void onClick(View v) {
			activity.onBackClick();
		}

		public TextView getTitleView() {
			return titleView;
		}

		public void setTitle(CharSequence title) {
			titleView.setText(title);
		}

		public void setTitle(int resId) {
			titleView.setText(resId);
		}

		public void setLeftClickListener(View.OnClickListener listener) {
			leftButton.setOnClickListener(listener);
		}

		/** Puts the view where the back button was. */
		public void setLeftButton(View button) {
			ViewGroup.LayoutParams params = leftButton.getLayoutParams();
			removeView(leftButton);
			leftButton = button;
			addView(button, params);
		}

		public void setRightClickListener(View.OnClickListener listener) {
			rightButton.setOnClickListener(listener);
			rightButton.setVisibility(VISIBLE);
		}

		/** The right button's text; "Post" unless a screen sets another. */
		public void setRightText(int resId) {
			rightButton.setText(resId);
		}

		/** The extra view is the bottom divider. */
		public void setExtraViewVisibility(int visibility) {
			divider.setVisibility(visibility);
		}

		public void addRightView(View view) {
			rightLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT));
		}
	}
}
