/*
 * Click handler for a reply dialog on the feedback screen. Non-null text is copied into the
 * feedback input, and the dialog is dismissed in both cases.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class ReplyTextClickListener implements View.OnClickListener
{
	final String text;
	final ConfirmDialog dialog;
	final StreetFeedbackActivity activity;
	
	ReplyTextClickListener(StreetFeedbackActivity activity, String text, ConfirmDialog dialog)
	{
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		if (this.text != null)
		{
			this.activity.feedbackInput.setText(text);
		}
		dialog.dismiss();
	}
}
