/*
 * Switches comment input between the sticker tabs and the soft keyboard, and swaps the button
 * between two drawables.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.R;

/**
 * 表情切换
 */
class CommentEmojiToggleListener implements View.OnClickListener {

    final StreetCommentProductActitvity activity;

    CommentEmojiToggleListener(StreetCommentProductActitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each branch acts on the old isShowFace value. True means the tabs are showing, so they
        // are hidden and the keyboard is brought back.
        if (activity.isShowFace) {
            activity.stickerButton.setImageResource(R.drawable.forum_input_sticker_btn_icon);
            activity.hideTabs();
            activity.showSoftInput(activity.inputEdit);
        } else {
            activity.showTabs();
            activity.hideSoftInput(activity.inputEdit);
            activity.stickerButton.setImageResource(R.drawable.forum_editor_text_icon);
        }
        // The flag is flipped only after both branches have acted, so the next tap takes the other
        // branch.
        activity.isShowFace = !activity.isShowFace;

    }

}
