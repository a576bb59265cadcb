/*
 * Vertical container for a banner list, drawn on the street home background. Each constructor runs
 * initView, which sets the orientation, list-row layout params and background. It then builds one
 * shared item click handler from the top-level BannerClickListener class, passing this view.
 */
package com.ixvirio.mall.classes.street.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Banner;

/**
 * Banner 列表 UI部件
 */
public class StreetImageListView extends LinearLayout{


	private Context context;
	private Banner [] banners = null;

	
	public interface BannerClickListener {
		void onBannerClick(Banner banner);
	}
	
	BannerClickListener listener = null;
	private View.OnClickListener itemClickListener = null;
	
	public StreetImageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public StreetImageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;
		setOrientation(VERTICAL);
		// AbsListView.LayoutParams suit a view placed as a list row: full width, with height taken
		// from the content.
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setBackgroundResource(R.color.street_home_bg);
		initClickListener();
	}
	
	private void initClickListener() {
		// Named in full: inside this class BannerClickListener is the nested interface.
		itemClickListener = new com.ixvirio.mall.classes.street.widget.BannerClickListener(this);
	}

}
