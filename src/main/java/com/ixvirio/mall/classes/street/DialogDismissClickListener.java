/*
 * Click handler tied to a confirm dialog on the feedback screen. A click dismisses that dialog and
 * does nothing else.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DialogDismissClickListener implements View.OnClickListener
{
	final ConfirmDialog dialog;
	final StreetFeedbackActivity activity;
	
	DialogDismissClickListener(StreetFeedbackActivity activity, ConfirmDialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
