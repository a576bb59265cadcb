/*
 * Follow button handler for SnackProductStoreView: when a listener is set, it flips the followed
 * flag, restyles the button to match, then reports the new state.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;

import com.ixvirio.mall.R;

class StoreFollowClickListener implements View.OnClickListener {
    final SnackProductStoreView view;

    StoreFollowClickListener(SnackProductStoreView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (this.view.listener != null) {
            // Nothing changes while no listener is set; the toggle comes before the callback, so
            // onFollowChanged receives the new value.
            this.view.followed = !this.view.followed;
            this.view.followButton.setText(this.view.followed ? R.string.snack_add_attentioned_store : R.string.snack_add_attention_store);
            this.view.followButton.setTextColor(this.view.getResources().getColor(this.view.followed ? R.color.snack_login_hint_color : R.color.snack_home_title_text_time_color));
            this.view.followButton.setBackgroundResource(this.view.followed ? R.drawable.snack_messge_timer_btn_bg : R.drawable.snack_messge_check_btn_bg);

            this.view.listener.onFollowChanged(this.view.storeInfo, this.view.followed);
        }
    }
}
