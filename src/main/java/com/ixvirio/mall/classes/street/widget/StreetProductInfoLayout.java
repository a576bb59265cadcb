/*
 * Builds, entirely in code, a product row for order screens inside one RelativeLayout: a 40 dp
 * check column, an 80 dp image, a title, price, count, specification, memo and a sell button. The
 * layoutType string, read from the MallAttrs styleable or passed in, chooses between the default
 * order arrangement and another one. The order arrangement has a two-line title with price and
 * count stacked on the right; the other has a one-line title with the price under it and the count
 * hidden. initViews creates the children and gives each an id, then layoutViews builds
 * RelativeLayout rules that point at those ids, addViews attaches the children and styleViews sets
 * fonts and colours. The sell and check buttons start hidden.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

/**
 * 商品信息layout，主要用于展示订单下单商品的信息
 * 
 */

public class StreetProductInfoLayout extends RelativeLayout {

	/**
	 * Any value other than this exact string gets the non-order arrangement in layoutViews and
	 * styleViews.
	 */
	private String layoutType = "mall_pd_layout_type_order";

	private ProductViews views = new ProductViews();

	/**
	 * 商品信息类
	 * 
	 */
	public class ProductViews {
		public ImageView imgView;
		public TextView titleView;
		public TextView priceView;
		public TextView countView;
		public TextView specificationView;
		public TextView memoView;
		public Button sellButton;
		public LinearLayout checkLayout;
		public ImageButton checkButton;
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param attrs
	 *            属性
	 */
	public StreetProductInfoLayout(Context context, AttributeSet attrs) {
		// readAttributes has to run before initViews, because layoutViews and styleViews branch on
		// layoutType.
		super(context, attrs);
		readAttributes(context, attrs);
		initViews();
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param attrs
	 *            属性
	 * @param defStyle
	 *            风格
	 */
	public StreetProductInfoLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
		initViews();
	}

	/**
	 * 商品信息layout
	 * 
	 * @param context
	 *            上下文
	 * @param type
	 *            layout类型
	 */
	public StreetProductInfoLayout(Context context, String type) {
		super(context);
		initViews();
		layoutType = type;
	}

	/**
	 * 读取属性
	 * 
	 * @param context
	 *            上下文
	 * @param attrs
	 *            属性
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
				R.styleable.MallAttrs);
		// Index 0 is the first attribute listed in the MallAttrs styleable, and its string becomes
		// the layout type.
		layoutType = styledAttrs.getString(0);
	}

	/**
	 * 初始化各个layout子view
	 */
	private void initViews() {
		// Ids are set before layoutViews runs, because its RelativeLayout rules refer to sibling
		// views through getId().
		views.imgView = new ImageView(getContext());
		views.imgView.setId(R.id.mall_product_info_img_view);

		views.titleView = new TextView(getContext());
		views.titleView.setId(R.id.mall_product_info_title_view);

		views.priceView = new TextView(getContext());
		views.priceView.setId(R.id.mall_product_info_price_view);

		views.countView = new TextView(getContext());
		views.countView.setId(R.id.mall_product_info_count_view);

		views.specificationView = new TextView(getContext());
		views.specificationView.setId(R.id.mall_product_info_specification_view);

		views.memoView = new TextView(getContext());
		views.memoView.setId(R.id.mall_product_info_memo_view);

		views.sellButton = new Button(getContext());
		views.sellButton.setId(R.id.mall_product_info_sell_btn);

		views.checkButton = new ImageButton(getContext());
		views.checkButton.setId(R.id.street_order_check_btn);
		
		views.checkLayout = new LinearLayout(getContext());
		views.checkLayout.setId(R.id.street_order_check_layout);

		layoutViews();
		
		addViews();
		styleViews();
		int padding = (int) getContext().getResources().getDimension(
				R.dimen.mall_order_padding_size);
		// Left padding stays 0, so the check column starts at the left edge. The other three sides
		// use the order padding dimension.
		setPadding(0, padding, padding, padding);
		
		int verticalPadding = DensityUtil.dpToPx(4.0F);
		int horizontalPadding = DensityUtil.dpToPx(12.0F);
		// dpToPx scales the 12 dp horizontal and 4 dp vertical padding to the screen density.
		views.sellButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		
		// Only the button is hidden. checkLayout stays visible, so its 40 dp column still pushes
		// the image to the right.
		views.checkButton.setVisibility(View.GONE);
	}

	/**
	 * 布局各个layout子view
	 */
	private void layoutViews() {
		views.checkLayout.setLayoutParams(createContainerParams());
		views.imgView.setLayoutParams(createImageParams());
		views.specificationView.setLayoutParams(createSpecParams());
		// The order type puts price and count in a right-hand column. Any other type puts the
		// price under the title and hides the count.
		if (layoutType.equals("mall_pd_layout_type_order")) {
			views.titleView.setLayoutParams(createTitleParams());
			views.priceView.setLayoutParams(createPriceParams());
			views.countView.setLayoutParams(createCountParams());
		} else {
			views.titleView.setLayoutParams(createTitleParams());
			views.priceView.setLayoutParams(createPriceBelowTitleParams());
			views.countView.setVisibility(View.GONE);
		}
		views.memoView.setLayoutParams(createMemoParams());
		views.sellButton.setLayoutParams(createSellParams());
		views.sellButton.setVisibility(View.GONE);
	}

	/**
	 * add layout子view
	 */
	private void addViews() {
		addView(views.checkLayout);
		addView(views.imgView);
		addView(views.titleView);
		addView(views.priceView);
		addView(views.countView);
		addView(views.specificationView);
		addView(views.memoView);
		addView(views.sellButton);
		
		// checkButton's parent is a LinearLayout, so it needs LinearLayout params. It is centred
		// both by its own gravity and by the gravity that styleViews sets on checkLayout.
		views.checkButton.setLayoutParams(createCheckParams());
		views.checkLayout.addView(views.checkButton);
	}

	/**
	 * 风格化各个layout子view：设置背景，文字颜色等
	 */
	private void styleViews() {
		views.imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		if (layoutType.equals("mall_pd_layout_type_order")) {
			views.titleView.setMaxWidth(12);
			views.titleView.setMaxLines(2);
		} else {
			views.titleView.setMaxLines(1);
		}

		Resources res = getContext().getResources();
		views.titleView.setTextColor(res.getColor(R.color.white));
		// TextView.setTextSize(float) uses sp, so these sizes follow the user's font scale.
		views.titleView.setTextSize(15);
		views.titleView.setEllipsize(TextUtils.TruncateAt.END);
		views.titleView.setTypeface(Typeface.create("STXihei", Typeface.NORMAL));

		views.priceView.setTextSize(14);
		views.priceView.setTypeface(Typeface.create("Helvetica",
				Typeface.NORMAL));
		views.priceView.setTextColor(res
				.getColor(R.color.mall_cart_pink_color));

		views.countView.setTextSize(12);
		views.countView.setTypeface(Typeface.create("Helvetica",
				Typeface.NORMAL));
		views.countView.setTextColor(res
				.getColor(R.color.mall_cart_specification_grey_color));

		views.specificationView.setTextSize(10);
		views.specificationView.setTextColor(res
				.getColor(R.color.mall_cart_specification_grey_color));

		views.memoView.setTextSize(10);
		views.memoView.setTextColor(res
				.getColor(R.color.mall_cart_specification_grey_color));

		views.sellButton.setTextColor(res.getColor(R.color.pink));
		views.sellButton.setTextSize(14);
		views.sellButton
 
 .setBackgroundResource(R.drawable.order_btn_red_bg_2);
		
		views.checkButton.setBackgroundResource(R.drawable.street_cart_item_checked_selector);
		views.checkLayout.setGravity(Gravity.CENTER);
	}

	/**
	 * A 40 × 80 dp column, centred vertically, that holds the check button.
	 */
	private RelativeLayout.LayoutParams createContainerParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				DensityUtil.dpToPx(40.0F), DensityUtil.dpToPx(80.0F));
		params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		return params;
	}
	
	private LinearLayout.LayoutParams createCheckParams() {
		LinearLayout.LayoutParams params = 
				new LinearLayout.LayoutParams(DensityUtil.dpToPx(18.0F), DensityUtil.dpToPx(18.0F));
		
		params.gravity = Gravity.CENTER;
		
		return params;
	}

	private RelativeLayout.LayoutParams createImageParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				DensityUtil.dpToPx(80.0F), DensityUtil.dpToPx(80.0F));
		// The image sits right of the check column, so it moves only if that column's width
		// changes.
		params.addRule(RelativeLayout.RIGHT_OF, views.checkLayout.getId());
		return params;
	}

	private RelativeLayout.LayoutParams createTitleParams() {
		// The title gets a fixed width from computeTitleWidth and a 7 dp gap from the image. The
		// specification and memo below it use the same 7 dp left margin.
		int width = computeTitleWidth();

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, views.imgView.getId());
		params.leftMargin = DensityUtil.dpToPx(7.0F);
		return params;
	}

	private RelativeLayout.LayoutParams createSpecParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, views.imgView.getId());
		params.addRule(RelativeLayout.BELOW, views.titleView.getId());
		params.leftMargin = DensityUtil.dpToPx(7.0F);
		return params;
	}

	private RelativeLayout.LayoutParams createMemoParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.RIGHT_OF, views.imgView.getId());
		params.addRule(RelativeLayout.BELOW, views.specificationView.getId());
		// LEFT_OF keeps memo text from running under the sell button in the right column.
		params.addRule(RelativeLayout.LEFT_OF, views.sellButton.getId());
		params.leftMargin = DensityUtil.dpToPx(7.0F);
		return params;
	}
	

	private RelativeLayout.LayoutParams createPriceParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// In the order arrangement, the price anchors the top of the right-hand column. The count
		// sits below the price and the sell button below the count.
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		return params;
	}

	private RelativeLayout.LayoutParams createPriceBelowTitleParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// This rule sets only the vertical position. With no horizontal rule, the price starts at
		// the parent's left padding edge.
		params.addRule(RelativeLayout.BELOW, views.titleView.getId());
		return params;
	}

	private RelativeLayout.LayoutParams createCountParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.BELOW, views.priceView.getId());
		return params;
	}

	private RelativeLayout.LayoutParams createSellParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.BELOW, views.countView.getId());
		return params;
	}

	private int computeTitleWidth() {
		// Screens wider than 480 give 45% of the width, others 40%. For example, 1080 gives 486
		// and 480 gives 192.
		int width = (DensityUtil.getScreenWidth() > 480 ? (int) (0.45f * DensityUtil
				.getScreenWidth()) : (int) (0.4f * DensityUtil.getScreenWidth()));

		return width;
	}
}
