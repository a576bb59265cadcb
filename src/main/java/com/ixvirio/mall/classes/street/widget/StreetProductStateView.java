/*
 * Inflates a product state card and sizes its image and icon from the screen width. init inflates
 * the layout into this view and collects the child views into a StateViewHolder. It then sets the
 * main image height and the square state icon from a base width of the screen minus 20dp, and
 * makes the time strip's background half transparent.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

public class StreetProductStateView extends RelativeLayout {
  private Context context = null;

  private RelativeLayout rootView = null;  // 根布局
  /**
   * Public holder fields give callers direct access to the card's views so they can fill in the
   * texts and images.
   */
  private StateViewHolder holder = null;    // 视图控件数据

  private int stateWidth = 0;

  public class StateViewHolder {
    public ImageView productImage = null;  // 商品主图
    public RelativeLayout stateLayout = null; // 订单状态提示条
    public ImageView stateImage = null;  // 订单状态图标
    public TextView stateText = null;   // 订单状态描述文字
    public RelativeLayout timeLayout = null; // 订单状态文字背景条
    public TextView timeIntroText = null; // 订单终结描述
    public TextView timeDateText = null; // 订单终结时间
    public TextView titleText = null;  // 商品名称
    public TextView countText = null;  // 商品数量

    /**
     * In pixels: screen width minus 20dp.
     */
    public int screenWidth = 0;   // 去除边距后的屏幕宽度
    public int imageHeight = 0;   // 商品主图高度
  }

  public StreetProductStateView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public StreetProductStateView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * 初始化视图
   *
   * @param context 应用 Context
   */
  private void init(Context context) {
    this.context = context;

    this.rootView = (RelativeLayout) RelativeLayout.inflate(context, R.layout.mall_product_state_item, this);

    holder = new StateViewHolder();

    holder.productImage = (ImageView) rootView.findViewById(R.id.mall_product_imageview);
    holder.stateLayout = (RelativeLayout) rootView.findViewById(R.id.mall_product_state_layout);
    holder.stateImage = (ImageView) rootView.findViewById(R.id.mall_product_state_imageview);
    holder.stateText = (TextView) rootView.findViewById(R.id.mall_product_state_textview);
    holder.timeLayout = (RelativeLayout) rootView.findViewById(R.id.mall_product_time_layout);
    holder.timeIntroText = (TextView) rootView.findViewById(R.id.mall_product_time_intro_textview);
    holder.timeDateText = (TextView) rootView.findViewById(R.id.mall_product_time_date_textview);
    holder.titleText = (TextView) rootView.findViewById(R.id.mall_product_title_textview);
    holder.countText = (TextView) rootView.findViewById(R.id.mall_product_count_textview);

    holder.screenWidth = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(20);
    // Two fifths of the usable width; at a 1080px screen where 20dp is 60px, the width is 1020 and
    // the image is 408px tall.
    holder.imageHeight = holder.screenWidth * 2 / 5;

    // 调整商品主图布局高度
    holder.productImage.getLayoutParams().height = holder.imageHeight;
    // The icon is made square at one sixth of the usable width, 170px in the same example.
    holder.stateImage.getLayoutParams().height = holder.screenWidth / 6;
    holder.stateImage.getLayoutParams().width = holder.stateImage.getLayoutParams().height;

    // 调整提示信息条可透明程度
    Drawable background = holder.timeLayout.getBackground();
    // The layout's strip may have no background; 127 out of 255 is about half opacity.
    if (background != null) {
      background.setAlpha(127);
    }
  }
}
