/*
 * Opens the GIF player for one message's path when the bubble is tapped. It first notifies the
 * hosting ChatActivity, if that is the context, then starts GifPlayerActivity with the path as the
 * "gifPath" extra and a fade transition.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.ChatActivity;
import com.ixvirio.mall.classes.chat.GifPlayerActivity;

class GifClickListener implements View.OnClickListener {
	final GifMessageView owner;
	final String gifPath;
	GifClickListener(GifMessageView owner, String path) {
		this.owner = owner;
		this.gifPath = path;
	}

	@Override
	public void onClick(View view) {
		Context context = this.owner.getContext();
		// Only a ChatActivity context gets the notice; with any other context the player still
		// launches.
		if (context instanceof ChatActivity) {
			ChatActivity activity = (ChatActivity) context;
			activity.onGifClicked();
		}
		Intent intent = new Intent("gifPlayerAction");
		intent.putExtra("gifPath", this.gifPath);
		intent.setClass(this.owner.getContext(), GifPlayerActivity.class);
		view.getContext().startActivity(intent);
		((Activity) view.getContext()).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
