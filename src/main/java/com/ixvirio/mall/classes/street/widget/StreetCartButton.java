/*
 * Cart button with a count badge and a second "more" icon. setCartCount persists the count in
 * UserPrefs under "street_cart_count", and initView reads it back, so a new button shows the last
 * stored count. bindClicks must run after initView, since it attaches listeners to the icons that
 * initView looks up.
 */
package com.ixvirio.mall.classes.street.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.utils.DensityUtil;

public class StreetCartButton extends LinearLayout {

	private Context context = null;
	private TextView rewardText = null;
	private ImageView cartIcon = null;
	private ImageView moreIcon = null;
	
	public StreetCartButton(Context context) {
		super(context);
		initView(context);
		bindClicks();
	}
	
	public StreetCartButton(Context context, AttributeSet attrs){
		super(context, attrs);
		initView(context);
		bindClicks();
	}
	
	@TargetApi(11)
	public StreetCartButton(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView(context);
		bindClicks();
	}
	
	private void bindClicks(){
		// The cart icon and the more icon each get their own listener object built with this
		// button.
		cartIcon.setOnClickListener(new CartButtonAddListener(this));
		moreIcon.setOnClickListener(new CartButtonRemoveListener(this));
	}
	
	private void initView(Context ctx){
		context = ctx;
		View.inflate(ctx, R.layout.street_cart_button, this);
		rewardText = (TextView) findViewById(R.id.reward_textview);
		rewardText.setVisibility(View.GONE);
		cartIcon = (ImageView) findViewById(R.id.imageview_cart);
		moreIcon = (ImageView) findViewById(R.id.image_more);
		
		setCartCount(UserPrefs.getInt2("street_cart_count", Integer.valueOf(0)).intValue());
	}
	
	/**
	 * Badge text and size follow the value: above 99 shows "99+" at 9 sp, 10 to 99 at 10 sp, 1 to
	 * 9 at 11 sp; e.g. 150 shows "99+" and 42 shows "42".
	 */
	public void setCartCount(int value){
		if(value > 0){
			rewardText.setVisibility(View.VISIBLE);
			
			if(value > 99){
				rewardText.setText("99+");
				rewardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
			}else if(value > 9){
				rewardText.setText(String.valueOf(value));
				rewardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
			}else{
				rewardText.setText(String.valueOf(value));
				rewardText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			}
			
			// While the badge shows, the cart icon gets 5 dp of top padding.
			if(rewardText.getVisibility() == View.VISIBLE){
				cartIcon.setPadding(0, DensityUtil.dp2px(5.0f), 0, 0);
			}else{
				cartIcon.setPadding(0, 0, 0, 0);
			}
			
			UserPrefs.putInt("street_cart_count", value);
		}else{
			// Zero or negative values hide the badge, drop the padding and store 0, so a negative
			// count is never persisted.
			rewardText.setVisibility(View.GONE);
			cartIcon.setPadding(0, 0, 0, 0);
			UserPrefs.putInt("street_cart_count", 0);
		}
	}
	
	OnCartClickListener listener;
	public void setOnCartClickListener(OnCartClickListener listener){
		this.listener = listener;
	}
	
	public ImageView getMoreIcon(){
		return moreIcon;
	}

	/**
	 * The anchor handed out is the more icon.
	 */
	public View getAnchorView(){
		return getMoreIcon();
	}
	
	public interface OnCartClickListener{
		void onCartClick(View view);
		void onMoreClick(View view);
	}
}
