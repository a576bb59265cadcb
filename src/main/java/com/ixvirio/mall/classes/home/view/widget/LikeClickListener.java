/*
 * Handles a tap on the like control of a SnackWebBottomView. If the view has a listener, it flips
 * the liked flag, swaps the icon, moves favCount by one, shows the new count and notifies the
 * listener. Without a listener the tap changes nothing.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;
import android.widget.ImageView;

import com.ixvirio.mall.R;

class LikeClickListener implements View.OnClickListener {
    final SnackWebBottomView view;

    LikeClickListener(SnackWebBottomView bottomView) {
        view = bottomView;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            view.liked = !view.liked;
            ImageView icon = view.favIcon;
            int value;
            if (view.liked) {
                value = R.drawable.snack_liked_icon;
            } else {
                value = R.drawable.snack_un_liked_icon;
            }
            icon.setImageResource(value);
            if (view.liked) {
                // Example: a count of 5 becomes 6 on liking and goes back to 5 on unliking; the
                // pre-increment has already stored the value before it is assigned again.
                value = ++view.favCount;
            } else {
                value = --view.favCount;
            }
            view.favCount = value;
            view.setFavCount(view.favCount);
            view.listener.onLikeClick();
        }
    }
}
