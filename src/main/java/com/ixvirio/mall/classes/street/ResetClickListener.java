/*
 * When clicked, first hides the keyboard and then resets the feedback screen.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class ResetClickListener implements View.OnClickListener
{
	final StreetFeedbackActivity activity;
	
	ResetClickListener(StreetFeedbackActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.hideKeyboard();
		activity.reset();
	}
}
