/*
 * Sets up a vertical container for type items. init inflates the item layout into this view, finds
 * the inner container with ID rootLayout and makes this view, the inflated root and that container
 * vertical. It also records the widest width a row may take, in pixels.
 */
package com.ixvirio.mall.classes.street.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class StreetProductTypeItemLayout extends LinearLayout {
  private Context context = null;
  private LinearLayout rootView = null;      // 根布局
  private LinearLayout rootLayout = null;    // 所有属性值子项的容器布局

  private List itemViews = new ArrayList();      // sku 属性项列表
  private List itemDataList = new ArrayList();  // 属性值数据集合

  private int maxWidth = 0;     // 最大可展开宽度

  /**
   * TypeItem item 数据定义类
   */
  public static class TypeItemData {
    public String title;    // 当前 item 文字内容
  }

  private StreetProductTypeItemView.OnTypeItemSelectedListener clickListener = null;

  private StreetProductTypeItemView.OnTypeItemSelectedListener selectionListener = null;


  public StreetProductTypeItemLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);

  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public StreetProductTypeItemLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    setOrientation(LinearLayout.VERTICAL);

    this.context = context;
    // Inflating with this as root attaches the layout and returns this view, so rootView refers to
    // this same layout.
    this.rootView = (LinearLayout) RelativeLayout.inflate(this.context, R.layout.mall_product_type_item_layout, this);
    rootView.setOrientation(LinearLayout.VERTICAL);
    rootLayout = (LinearLayout) rootView.findViewById(R.id.rootLayout);
    rootLayout.setOrientation(LinearLayout.VERTICAL);

    // In pixels: screen width minus 16dp on each side.
    maxWidth = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(16) * 2;
  }
}
