/*
 * Tapping the feedback input makes its cursor visible. It then asks the input method manager to
 * show the soft keyboard for that field, with no flags.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class InputFocusClickListener implements View.OnClickListener
{
	final StreetFeedbackActivity activity;
	
	InputFocusClickListener(StreetFeedbackActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		this.activity.feedbackInput.setCursorVisible(true);
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(this.activity.feedbackInput, 0);
	}
}
