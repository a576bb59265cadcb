/*
 * Delete-button handler for SnackTalkDetailActivity's post dialog. It closes deleteDialog, then
 * asks the presenter to delete selectedPost, which showDeleteMenu set before the dialog opened.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.view.View;

class SnackTalkDeleteClickListener implements View.OnClickListener {
    final SnackTalkDetailActivity activity;

    SnackTalkDeleteClickListener(SnackTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.deleteDialog.dismiss();
        activity.presenter.deletePost(activity.selectedPost);
    }
}
