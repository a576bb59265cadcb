/*
 * Indeterminate progress bar whose spinner is the progress_gif_anim drawable, set in every
 * constructor so it applies however the view is created. show and hide switch between visible and
 * gone, so hiding also frees its layout space. The chat views call show before a load and hide
 * from their load listeners.
 */
package com.ixvirio.mall.classes.chat.messagelist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.ixvirio.mall.R;

/**
 * 以自定義gif動畫顯示的不確定進度條
 */

class ProgressGifView extends ProgressBar {

	public ProgressGifView(Context context) {
        super(context);
        setIndeterminateDrawable(context.getResources().getDrawable(R.anim.progress_gif_anim));
    }

	public ProgressGifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIndeterminateDrawable(context.getResources().getDrawable(R.anim.progress_gif_anim));
	}

    public ProgressGifView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIndeterminateDrawable(context.getResources().getDrawable(R.anim.progress_gif_anim));
    }
    
    public void show(){
    	this.setVisibility(View.VISIBLE);
    }
    
    public void hide(){
        this.setVisibility(View.GONE);
    }
}
