/*
 * Inflates a comment row layout and hands out its avatar, nickname, time and content views through
 * getters; it binds no data itself, so callers fill the views after construction.
 */
package com.ixvirio.mall.classes.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;

public class SnackProductUserTalk extends RelativeLayout {

	private ImageView headImage;
	private TextView nicknameView;
	private TextView timeView;
	private TextView contentView;
	
	public SnackProductUserTalk(Context context) {
		this(context,null);
	}
	
	public SnackProductUserTalk(Context context,AttributeSet attrs) {
		this(context,attrs,0);
	}
	
	public SnackProductUserTalk(Context context,AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
		View.inflate(context, R.layout.snack_product_comment_user_talk, this);
		findViews();
	}
	
	/**
	 * Each view is looked up once, right after inflation; an id missing from the layout leaves
	 * that field null, and its getter then returns null.
	 */
	private void findViews() {
		headImage = (ImageView) findViewById(R.id.head_imageview);
		nicknameView = (TextView) findViewById(R.id.nickname_textview);
		timeView = (TextView) findViewById(R.id.comment_time_textview);
		contentView = (TextView) findViewById(R.id.nickname_textview);
		contentView = (TextView) findViewById(R.id.comment_content_textview);
	}
	
	public ImageView getHeadImage() {
		return headImage;
	}
	
	public TextView getNicknameView() {
		return nicknameView;
	}
	
	public TextView getTimeView() {
		return timeView;
	}

	public TextView getContentView() {
		return contentView;
	}

	
}
