package com.ixvirio.mall.classes.chat.input.plus;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixvirio.mall.model.onekey.OnekeyStatus;

/**
 * A status button: a tap sends the status to the chat, a press of 800 ms enters edit mode.
 */
class StatusTouchListener implements View.OnTouchListener {
	final StatusFragment.StatusGridAdapter adapter;
	final OnekeyStatus status;
	final TextView button;

	StatusTouchListener(StatusFragment.StatusGridAdapter adapter, OnekeyStatus status, TextView button) {
		this.adapter = adapter;
		this.status = status;
		this.button = button;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		StatusFragment fragment = StatusFragment.find((FragmentActivity) v.getContext());
		if (fragment == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			button.setPressed(true);
			fragment.handler.postDelayed(fragment.enterEditModeTask, 800);
			break;
		case MotionEvent.ACTION_UP:
			button.setPressed(false);
			fragment.handler.removeCallbacks(fragment.enterEditModeTask);
			// A press long enough to enter edit mode sends nothing.
			if (!fragment.editing && fragment.activity != null) {
				fragment.activity.sendStatus(status);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			button.setPressed(false);
			fragment.handler.removeCallbacks(fragment.enterEditModeTask);
			break;
		default:
			break;
		}
		return true;
	}
}
