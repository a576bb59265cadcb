/*
 * When run, sets the prebuilt SpannableString on the countdown task holder's view.
 */
package com.ixvirio.mall.classes.street;

import android.text.SpannableString;

class SpannableTextRunnable implements Runnable
{
	final CountdownTask holder;
	final SpannableString text;
	
	SpannableTextRunnable(CountdownTask holder, SpannableString text)
	{
		this.holder = holder;
		this.text = text;
	}

	@Override
	public void run()
	{
		holder.view.setText(this.text);
	}
}
