/*
 * Applies a NoticeBoardInfo to HomeFragment's notice header; HomeFragment posts it with
 * runOnUiThread, so the view changes happen on the main thread.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.view.View;

import com.ixvirio.mall.classes.home.model.NoticeBoardInfo;

class NoticeBoardRunnable implements Runnable {


    NoticeBoardRunnable(HomeFragment homeFragment, NoticeBoardInfo noticeBoardInfo) {
        this.fragment = homeFragment;
        this.noticeBoardInfo = noticeBoardInfo;
    }

    final HomeFragment fragment;
    final NoticeBoardInfo noticeBoardInfo;

    @Override
    public void run() {
        // Shown only for non-null info with non-empty text, taking text, font color and background
        // color from the info; any other case hides the header row's text.
        if(noticeBoardInfo != null
            && noticeBoardInfo.getNoticeBoard() != null
                && noticeBoardInfo.getNoticeBoard().length() > 0){
            fragment.noticeView.setVisibility(View.VISIBLE);
            fragment.noticeView.setText(noticeBoardInfo.getNoticeBoard());
            // These replace the white-on-red colors set up in HomeFragment.initViews.
            fragment.noticeView.setTextColor(noticeBoardInfo.getFontColor());
            fragment.noticeView.setBackgroundColor(noticeBoardInfo.getBackgroundColor());
            fragment.noticeView.requestFocus();
        }else{
            fragment.noticeView.setVisibility(View.GONE);
        }
    }
    
}
