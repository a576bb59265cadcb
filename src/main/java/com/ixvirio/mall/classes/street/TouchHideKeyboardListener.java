package com.ixvirio.mall.classes.street;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hides the feedback screen's keyboard on each touch-down. Returning false for every event lets
 * the view process the touch as usual.
 */
class TouchHideKeyboardListener implements View.OnTouchListener
{
	final StreetFeedbackActivity activity;
	
	TouchHideKeyboardListener(StreetFeedbackActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			activity.hideKeyboard();
			return false;
		}
		return false;
	}
}
