/*
 * Home screen row showing two products side by side under a clickable title strip. initView
 * inflates the layout, collects each side's views into a ProductViews holder, sizes both images as
 * squares that split the screen width, and wires clicks. onClick maps the title strip and the two
 * product areas by view id to the OnProductClickListener, passing titleVisible or the matching
 * left or right Product. It does nothing while no listener is set.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.utils.DensityUtil;

public class StreetHomeProductView extends RelativeLayout implements View.OnClickListener {

	private Context context = null;
	private ProductViews leftViews = null;
	private ProductViews rightViews = null;
	
	private RelativeLayout rootLayout = null;
	private RelativeLayout titleLayout = null;
	private ImageView titleImage = null;
	private View marginView = null;
	
	Product leftProduct = null;
	Product rightProduct = null;
	private View bottomDivider = null;

	private int itemWidth = 0;
	private int itemHeight = 0;
	private boolean titleVisible = false;
	private boolean pendingRefresh = false;
	OnProductClickListener listener = null;

	/**
	 * Views of one product cell; there is one instance per side.
	 */
	private class ProductViews {
		public RelativeLayout itemLayout = null;
		public ImageView imageView = null;
		public TextView titleText = null;
		public TextView priceText = null;
		public TextView sellingCountText = null;
	}

	public StreetHomeProductView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public StreetHomeProductView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context ctx) {
		context = ctx;
		RelativeLayout.inflate(context, R.layout.street_home_product_view, this);
		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
		titleImage = (ImageView) findViewById(R.id.imageview_title);
		marginView = findViewById(R.id.layout_margin);
		bottomDivider = findViewById(R.id.bottom_divider);
		
		leftViews = new ProductViews();
		rightViews = new ProductViews();
		leftViews.itemLayout = (RelativeLayout) findViewById(R.id.layout_product_left);
		leftViews.imageView = (ImageView) findViewById(R.id.imageview_product_left);
		leftViews.titleText = (TextView) findViewById(R.id.textview_product_title_left);
		leftViews.priceText = (TextView) findViewById(R.id.textview_product_price_left);
		leftViews.sellingCountText = (TextView) findViewById(R.id.textview_product_sellingcount_left);
		rightViews.itemLayout = (RelativeLayout) findViewById(R.id.layout_product_right);
		rightViews.imageView = (ImageView) findViewById(R.id.imageview_product_right);
		rightViews.titleText = (TextView) findViewById(R.id.textview_product_title_right);
		rightViews.priceText = (TextView) findViewById(R.id.textview_product_price_right);
		rightViews.sellingCountText = (TextView) findViewById(R.id.textview_product_sellingcount_right);
		
		// Two cells share the screen width minus a 4 dp gap. Example: with a 1080 px screen and 4
		// dp as 12 px, each cell is (1080 - 12) / 2 = 534 px square, and at 3 px per dp the
		// products area is 534 + 258 = 792 px high.
		itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(4.0f)) / 2;
		itemHeight = itemWidth;
		int layHeight = itemHeight + DensityUtil.dp2px(86.0f);
		
		leftViews.imageView.getLayoutParams().width = itemWidth;
		leftViews.imageView.getLayoutParams().height = itemHeight;
		rightViews.imageView.getLayoutParams().width = itemWidth;
		rightViews.imageView.getLayoutParams().height = itemHeight;
		findViewById(R.id.layout_products).getLayoutParams().height = layHeight;
		
		// Descendants cannot take focus, so focusable children do not take focus away from the
		// row.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

		bindClicks();
	}

	private void bindClicks() {
		leftViews.itemLayout.setOnClickListener(this);
		rightViews.itemLayout.setOnClickListener(this);
		titleLayout.setOnClickListener(this);
		// A view holds one click listener, so these calls replace this for the left and right
		// cells; only the title strip still reports to onClick directly.
		leftViews.itemLayout.setOnClickListener(new HomeProductFirstClickListener(this));
		rightViews.itemLayout.setOnClickListener(new HomeProductSecondClickListener(this));
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			// Any other id is ignored.
			switch (v.getId()) {
			case R.id.layout_title:
				listener.onTitleClick(titleVisible);
				break;
			case R.id.layout_product_left:
				listener.onProductClick(leftProduct);
				break;
			case R.id.layout_product_right:
				listener.onProductClick(rightProduct);
				break;
			}
		}
	}

	// 点击事件接口
	public interface OnProductClickListener {
		void onTitleClick(boolean visible);
		void onProductClick(Product product);
	}
}
