/*
 * Sends the feedback input's text when the activity reports the input as valid, then clears the
 * field. Invalid input stays in the field.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class SendClickListener implements View.OnClickListener
{
	final StreetFeedbackActivity activity;
	
	SendClickListener(StreetFeedbackActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		if (!activity.isInputInvalid())
		{
			String content = this.activity.feedbackInput.getText().toString();
			activity.sendFeedback(content);
			this.activity.feedbackInput.setText("");
		}
	}
}
