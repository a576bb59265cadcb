/*
 * Builds one product tile whose layout and picture size depend on a display type given at
 * construction. Type 3 uses the favourite layout, types 1 and 2 share the new-product layout, and
 * any other value uses the scene layout. The found views go into a ViewHolder that is handed to a
 * ProductItemHolder, which getSkuHelper returns to whoever fills the tile.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.detail.ProductItemHolder;
import com.ixvirio.mall.utils.DensityUtil;

/**
 * 商品item视图
 */
public class ProductItemView extends LinearLayout {
	
	/**  商品items显示类型: 默认 */
	private int type = 0;
	/** 控件包含层 */
	private ViewHolder holder;
	/** 商品项助手 */
	private ProductItemHolder skuHelper;
	
	/**
	 * 构造函数
	 * @param context (上下文)
	 * @param type (商品items显示类型) 
	 */
	public ProductItemView(Context context, int type) {
		super(context);
		this.type = type;
		initView();
	}

	/**
	 * 获取商品items显示类型
	 * @return
	 */
	public int getType() {
		return type;
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		holder = new ViewHolder();
		
		if (type == 3) {
			LayoutInflater.from(getContext()).inflate(
					R.layout.street_favourite_product_item_layout, this);
			// Only the type 3 layout sets holder.layout; for the other types it stays null.
			holder.layout = (LinearLayout) findViewById(R.id.product_layout);
		} else if (type == 2 || type == 1) {
			LayoutInflater.from(getContext()).inflate(R.layout.street_new_product_item_layout, this);
		} else {
			LayoutInflater.from(getContext()).inflate(R.layout.street_scene_prodcut_item_layout, this);
		}
		
		holder.picImage = (ImageView) findViewById(R.id.product_pic_img);
		holder.titleText = (TextView) findViewById(R.id.product_title_txt);
		holder.priceText = (TextView) findViewById(R.id.product_sale_price_txt);
		holder.stateText = (TextView) findViewById(R.id.product_state_txt);
		
		// Types 0 and 3 get a fixed 125 dp square. Types 1 and 2 get half the screen width less 4
		// dp, e.g. a 1080 px screen with 4 dp at 12 px gives 534 px. Any other type leaves width
		// and height at 0.
		if(type == 0){
			holder.width = DensityUtil.dip2px(125f);
			holder.height = DensityUtil.dip2px(125f);		
		} else if(type == 2 || type == 1){
			holder.width = (DensityUtil.getScreenWidth()- DensityUtil.dip2px(4f)) /2;
			holder.height = holder.width;			
		} else if(type == 3){
			holder.width = DensityUtil.dip2px(125f);
			holder.height = DensityUtil.dip2px(125f);
		}
		
		holder.picImage.getLayoutParams().width = holder.width;
		holder.picImage.getLayoutParams().height = holder.height;
		
		skuHelper=new ProductItemHolder(this,holder);
	}

	/**
	 * 获取商品项助手
	 * @return
	 */
	public ProductItemHolder getSkuHelper(){
		return skuHelper;
	}
	
	/**
	 * 控件持有类
	 */
	public class ViewHolder {
		public LinearLayout layout = null;
		public ImageView picImage;
		public TextView titleText;
		public TextView priceText;
		public TextView stateText;
		public int width = 0;
		public int height = 0;
	}
}
