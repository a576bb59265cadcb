/*
 * Handles taps on a comment's report action by closing the swipe row first and then asking the
 * CommentBinder to delete the comment.
 */
package com.ixvirio.mall.classes.street.detail;

import android.view.View;

class CommentClickListener implements View.OnClickListener {

	final CommentBinder owner;

	CommentClickListener(CommentBinder owner) {
		this.owner = owner;
	}


	@Override
	public void onClick(View view) {
		this.owner.views.itemLayout.close();

		this.owner.deleteComment();
	}
}
