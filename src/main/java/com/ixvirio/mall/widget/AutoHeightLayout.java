package com.ixvirio.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixvirio.mall.classes.chat.input.InputFragment;

/**
 * Chat root layout that sees the soft keyboard come and go by its own height and gives the input
 * fragment the keyboard's height, so its panels take the keyboard's place without the screen
 * jumping.
 */
public class AutoHeightLayout extends RelativeLayout {

	OnExpandListener listener;
	private InputFragment inputFragment;
	// The height with no keyboard shown.
	private int fullHeight = 0;

	public AutoHeightLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInputFragment(InputFragment fragment) {
		inputFragment = fragment;
	}

	public void setOnExpandListener(OnExpandListener listener) {
		this.listener = listener;
	}

	/**
	 * A shrink from the full height is the keyboard opening (applied and reported as an expand); a
	 * change while it is open is the keyboard resizing (applied only).
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw || h > fullHeight) {
			fullHeight = h;
			return;
		}
		int keyboardHeight = fullHeight - h;
		if (keyboardHeight < 100 * getResources().getDisplayMetrics().density) {
			return;
		}
		post(oldh == fullHeight ? new HeightChangeTask(this, keyboardHeight) : new HeightUpdateTask(this, keyboardHeight));
	}

	void applyHeight(int height) {
		if (inputFragment != null && height > 0) {
			inputFragment.setKeyboardHeight(height);
		}
	}

	public interface OnExpandListener {
		void onExpand();
	}
}
