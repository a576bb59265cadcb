/*
 * Shows one SKU property, such as a color, as a name label above rows of tappable value chips,
 * wrapped to the screen width. setSkuProp stores the property and calls layoutItems. layoutItems
 * builds a SkuValueView for each value, disables values that have no SKU key list, widens every
 * chip to the widest one and flows them into horizontal rows. A tap goes from
 * SkuToggleClickListener to the chip's listener, which is the shared SkuSelectForwarder, then
 * through selectItem to the outer selectionListener. updateItemStates and selectBySku let the
 * caller change enabled and selected state from SKU key strings that contain "name:value".
 */
package com.ixvirio.mall.classes.street.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Sku;
import com.ixvirio.mall.classes.street.model.SkuProp;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class StreetProductSkuView extends LinearLayout {
  private Context context = null;
  private LinearLayout rootLayout = null;  // 根布局
  private TextView skuNameView = null;   // sku属性名
  private LinearLayout skuContainer = null;  // sku属性值的容器部分
  /**
   * Holds SkuValueView objects in property-value order; cleared and refilled on each layoutItems
   * call.
   */
  private List skuItems = new ArrayList();   // sku 属性项列表
  private SkuProp skuProp = null;  // sku 属性对象
  /**
   * In pixels (screen width minus 16dp on each side); layoutItems turns it into dp before fitting
   * chips.
   */
  private int maxWidth = 0;  // 属性值部分最宽可展开宽度

  /**
   * sku 属性切换回调事件
   */
  public interface OnSkuSelectedListener {
    void onSkuChanged(boolean isSelected, String skuKey, String skuType);
  }

  /**
   * May be null; the forwarder checks it before calling.
   */
  OnSkuSelectedListener selectionListener = null;

  /**
   * One instance is shared by every chip built in layoutItems.
   */
  private OnSkuSelectedListener itemListener = null;

  private class SkuSelectForwarder implements OnSkuSelectedListener {
    /**
     * 根据点击事件，通知上一级监听者
     *
     * @param isSelected 是否是选中，非选中为取消选中
     * @param skuKey     属性名，如：颜色
     * @param skuValue   属性值，如：中国红
     */
    @Override
    public void onSkuChanged(boolean isSelected, String skuKey, String skuValue) {
      // One value per property: choosing a value drops the one chosen before.
      if (isSelected) {
        // On deselection the other chips are left as they are; only a new selection clears the
        // rest.
        selectItem(skuValue);
      }
      if (selectionListener != null) {
        selectionListener.onSkuChanged(isSelected, skuKey, skuValue);
      }
    }
  }

  /**
   * sku 属性 item 点击时（点击 item 是选中，或者取消选中，都会触发）的操作事件监听类
   */
  private class SkuToggleClickListener implements OnClickListener {
    SkuValueView skuItem = null;

    public SkuToggleClickListener(SkuValueView skuVal) {
      this.skuItem = skuVal;
    }

    @Override
    public void onClick(View view) {
      LogUtil.debug("mLinearLayoutSku SkuValueView (Value = " + skuItem.value + ") ToggleClicked");

      // 如果当前 item 的当前状态是非选中的，则执行选中，否则执行取消选中
      if (skuItem.isItemSelected()) {
        skuItem.setItemSelected(false);
        if (skuItem.listener != null) {
          skuItem.listener.onSkuChanged(false, skuItem.name, skuItem.value);
        }
      } else if (skuItem.enabled) {
        // When selecting, the state also changes first, so the listener can read the chosen
        // value. A tap on a disabled item changes nothing.
        skuItem.setItemSelected(true);
        if (skuItem.listener != null) {
          skuItem.listener.onSkuChanged(true, skuItem.name, skuItem.value);
        }
      }
    }
  }

  /**
   * 单个 sku 属性视图类
   */
  class SkuValueView extends RelativeLayout {
    /**
     * selected holds the user's choice and enabled holds whether any SKU combination contains this
     * value; the two flags are independent, but setItemSelected does nothing while enabled is
     * false.
     */
    private Context context = null;
    private RelativeLayout contentLayout = null;  // 属性值根布局
    RelativeLayout rootLayout = null;  // 属性值根布局
    TextView textView = null;     // 属性值展示控件

    OnSkuSelectedListener listener = null; // 属性选中状态切换回调事件

    String value = "";    // 属性值
    String name = "";     // 属性名
    boolean selected = false;   // 属性是否选中（属性选中状态是指手动选择）

    /**
     * In dp; -1 means measureWidth has not run yet.
     */
    private int cachedWidth = -1; // 单个 sku 属性值最小宽度
    boolean enabled = true;       // 属性是否有效（属性有效状态指是否有可用的 sku 属性组合）


    /**
     * 构造函数
     *
     * @param context 应用 Context
     * @param name    属性名
     * @param value   属性值
     */
    public SkuValueView(Context context, String name, String value) {
      super(context);

      LogUtil.debug("name = " + name + " value = " + value);
      this.name = name;
      this.value = value;
      init(context);
    }

    /**
     * 初始化操作
     *
     * @param context 应用 Context
     */
    private void init(Context context) {
      this.context = context;

      // Inflating with this as root attaches the layout to this view and returns this view, so
      // rootLayout and textView are found among its children.
      contentLayout = (RelativeLayout) RelativeLayout.inflate(context, R.layout.mall_product_type_item_view, this);
      rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
      textView = (TextView) findViewById(R.id.textView);
      textView.setText(value);

      // Applies the unselected colors so a new chip starts in the normal look.
      setItemSelected(false);

      bindClickListener();
    }

    /**
     * 为单个 sku 属性值绑定属性选中状态切换回调事件
     */
    private void bindClickListener() {
      rootLayout.setOnClickListener(
          new SkuToggleClickListener(this)
      );
    }

    /**
     * 属性值对应选中状态
     */
    public boolean isItemSelected() {
      return this.selected;
    }

    /**
     * 设置属性是否选中（不是设置属性有效状态）
     */
    public void setItemSelected(boolean selected) {
      // While the chip is disabled, selection requests change neither the flag nor the disabled
      // styling.
      if (!enabled) {
        return;
      }

      this.selected = selected;
      if (this.selected) {
        rootLayout.setBackgroundResource(R.color.snack_red);
        this.textView.setTextColor(getResources().getColor(R.color.white));
      } else {
        rootLayout.setBackgroundResource(R.drawable.mall_product_item_bg);
        this.textView.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
      }
    }

    /**
     * 获取属性组合的 key ： value , 如：颜色:中国红
     */
    public String getKey() {
      // For name "颜色" and value "中国红" this gives "颜色:中国红", which is matched as a substring of SKU
      // key strings.
      return name + ":" + value;
    }

    public String getValue() {
      return value;
    }

    public void setListener(OnSkuSelectedListener listener) {
      this.listener = listener;
    }

    /**
     * Measures the text bounds in pixels, converts them with DensityUtil.pxToDp and adds 20dp of
     * room, then caches the result; text 40dp wide yields 60.
     */
    public int measureWidth() {
      if (cachedWidth < 0) {
        Rect rect = new Rect();
        textView.getPaint().getTextBounds(value, 0, value.length(), rect);
        cachedWidth = DensityUtil.pxToDp(rect.width()) + 20;
      }
      return cachedWidth;
    }

    public void setMinWidth(int width) {
      // Only ever widens: it takes effect only when width exceeds the cached value, then fixes
      // textView and rootLayout to that dp width with centered text and no padding.
      if (width > cachedWidth) {
        cachedWidth = width;
        textView.getLayoutParams().width = DensityUtil.dpToPx(cachedWidth);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 0, 0, 0);

        rootLayout.getLayoutParams().width = DensityUtil.dpToPx(cachedWidth);
      }
    }

    public TextView getTextView() {
      return textView;
    }

    /**
     * 设置属性值是否是有效属性值
     */
    public void setEnabledState(boolean enabledState) {
      // Replaces the background and text color with either the normal unselected look or the
      // disabled look; the selected flag is not changed.
      this.enabled = enabledState;

      if (this.enabled) {
        rootLayout.setBackgroundResource(R.drawable.mall_product_item_bg);
        this.textView.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
      } else {
        rootLayout.setBackgroundResource(R.drawable.street_product_sku_disable);
        this.textView.setTextColor(getResources().getColor(R.color.mall_bg_color));
      }
    }
  }


  public StreetProductSkuView(Context context) {
    super(context);
    init(context);

  }

  public StreetProductSkuView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public StreetProductSkuView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    this.rootLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.street_product_sku_view, this);

    skuNameView = (TextView) rootLayout.findViewById(R.id.textview_sku);
    skuContainer = (LinearLayout) rootLayout.findViewById(R.id.layout_sku);
    skuContainer.setOrientation(LinearLayout.VERTICAL);

    maxWidth = DensityUtil.getScreenWidth() - DensityUtil.dpToPx(16) * 2;

    createItemListener();
  }

  /**
   * 创建 sku 属性选择回调监听对象
   */
  private void createItemListener() {
    this.itemListener = new SkuSelectForwarder();
  }

  /**
   * Deselects every chip whose value differs from skuValue and returns the selected state of the
   * chip that matches, or false when none does.
   */
  boolean selectItem(String skuValue) {
    boolean isSelected = false;
    for (int i = 0; i < skuItems.size(); ++i) {
      if (skuValue.equals(((SkuValueView) skuItems.get(i)).getValue())) {
        isSelected = ((SkuValueView) skuItems.get(i)).isItemSelected();
      } else {
        ((SkuValueView) skuItems.get(i)).setItemSelected(false);
      }
    }
    return isSelected;
  }

  public void setSelectionListener(OnSkuSelectedListener listener) {
    this.selectionListener = listener;
  }

  /**
   * 在 sku 属性 item 容器内新建一行 item，返回该行对象
   *
   * @param startIndex 当前行中第一个 sku 属性的 index
   */
  private LinearLayout createRowLayout(int startIndex) {
    LinearLayout layout = new LinearLayout(context);
    LayoutParams params = new LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    params.topMargin = DensityUtil.dpToPx(10);
    layout.setLayoutParams(params);
    // The row's view ID is the index of its first chip, so a row started after an oversized chip
    // repeats that index.
    layout.setId(startIndex);
    layout.setOrientation(HORIZONTAL);
    skuContainer.addView(layout);

    return layout;
  }

  /**
   * 布局 sku item 项
   */
  private void layoutItems() {
    // With no property or no values the method returns early and the chips from a previous call
    // stay in place.
    if (skuProp == null || skuProp.getValues() == null) {
      LogUtil.debug("skuProp = null");
      return;
    }
    LogUtil.debug("skuProp length = " + skuProp.getValues().length);

    // Clearing first keeps repeated setSkuProp calls from stacking old rows and chips.
    skuContainer.removeAllViews();
    skuContainer.setOrientation(LinearLayout.VERTICAL);
    skuItems.clear();

    Random ran = new Random(System.currentTimeMillis());
    // nextInt() % 100 lies in -99..99, so the base is 1..199 and chip IDs are base plus index.
    int id_base = 100 + ran.nextInt() % 100;
    for (int i = 0; i < skuProp.getValues().length; ++i) {
      String val = skuProp.getValues()[i];
      SkuValueView skuItem = new SkuValueView(context, skuProp.getName(), val);
      skuItem.setId(i + id_base);

      // A value with a null or empty key list is shown disabled from the start.
      List tmpList = skuProp.getContainsSkuKeyMap(val);
      if (tmpList == null || tmpList.size() == 0) {
        skuItem.setEnabledState(false);
      }

      skuItem.setListener(itemListener);

      skuItem.setVisibility(VISIBLE);
      skuItems.add(skuItem);
    }
    // 计算所有属性值中的最大宽度
    int currentWidth = DensityUtil.pxToDp(maxWidth);
    int itemMaxWidth = 0;
    for (int i = 0; i < skuItems.size(); ++i) {
      if (itemMaxWidth < ((SkuValueView) skuItems.get(i)).measureWidth()) {
        itemMaxWidth = ((SkuValueView) skuItems.get(i)).measureWidth();
      }
    }
    LogUtil.debug(" itemMaxWidth = " + itemMaxWidth);

    // 根据当前可用宽度，插入所有的 sku item 项到指定行
    LinearLayout extraLayout = null;
    for (int i = 0; i < skuItems.size(); ++i) {
      ((SkuValueView) skuItems.get(i)).setMinWidth(itemMaxWidth);

      // The first chip always opens the first row.
      if (i == 0 || extraLayout == null) {
        LogUtil.debug(" new line ");
        extraLayout = createRowLayout(i);
        currentWidth = DensityUtil.pxToDp(maxWidth);
      }

      // A chip goes in with a 10dp spacer if it fits with one, or alone if it fits only without
      // one; otherwise a new row is started. With 328dp rows and 60dp chips, four chips use 280dp
      // and leave 48, so the fifth goes to a new row.
      if ((currentWidth - ((SkuValueView) skuItems.get(i)).measureWidth() - 10) > 0) {
        currentWidth -= (((SkuValueView) skuItems.get(i)).measureWidth() + 10);
        extraLayout.addView((SkuValueView) skuItems.get(i));
        View v = new View(context);
        v.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dpToPx(10), LayoutParams.MATCH_PARENT));
        extraLayout.addView(v);
      } else if ((currentWidth - ((SkuValueView) skuItems.get(i)).measureWidth()) > 0) {
        currentWidth -= ((SkuValueView) skuItems.get(i)).measureWidth();
        extraLayout.addView((SkuValueView) skuItems.get(i));
      } else {
        extraLayout = createRowLayout(i);
        currentWidth = DensityUtil.pxToDp(maxWidth);
        // A chip wider than a full row gets a MATCH_PARENT row of its own, and an empty row is
        // opened right away for the next chip.
        if (currentWidth < ((SkuValueView) skuItems.get(i)).measureWidth()) {
          ((SkuValueView) skuItems.get(i)).setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
          extraLayout.addView((SkuValueView) skuItems.get(i));
          extraLayout = createRowLayout(i);
        } else if ((currentWidth - ((SkuValueView) skuItems.get(i)).measureWidth() - 10) > 0) {
          currentWidth -= (((SkuValueView) skuItems.get(i)).measureWidth() + 10);

          // Chips that begin a new row after wrapping are set to a single line, ellipsized at the
          // end.
          if (((SkuValueView) skuItems.get(i)).getTextView() != null) {
            ((SkuValueView) skuItems.get(i)).getTextView().setSingleLine(true);
            ((SkuValueView) skuItems.get(i)).getTextView().setEllipsize(TextUtils.TruncateAt.valueOf("END"));
          }
          extraLayout.addView((SkuValueView) skuItems.get(i));
          View v = new View(context);
          v.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dpToPx(10), LayoutParams.MATCH_PARENT));
          extraLayout.addView(v);
        } else {
          currentWidth -= ((SkuValueView) skuItems.get(i)).measureWidth();
          extraLayout.addView((SkuValueView) skuItems.get(i));
        }
      }
    }
  }

  /**
   * 设置当前操作的 sku 属性
   */
  public void setSkuProp(SkuProp prop) {
    // prop must be non-null, because its name is read before layoutItems makes its own null check.
    skuProp = prop;
    skuNameView.setText(skuProp.getName());
    layoutItems();
  }

  /**
   * 更新 sku 属性值对应的有效状态
   *
   * @param enabledState 满足条件的状态
   * @param keys         一系列 sku 属性组合列表（由于一个 sku 属性值可能对应多个  sku 属性组合）
   */
  public void updateItemStates(boolean enabledState, List keys) {
    // A chip counts as found when any key string contains its "name:value" key; a null list leaves
    // every unselected chip disabled.
    for (SkuValueView item : (List<SkuValueView>) skuItems) {
      boolean found = false;
      if (keys != null) {
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
          if (((String) iterator.next()).contains(item.getKey())) {
            found = true;
            break;
          }
        }
      }

      // Selected chips keep their state, so the user's current choice is never greyed out by this
      // update.
      if (!item.isItemSelected()) {
        item.setEnabledState(found);
      }
    }
  }

  /**
   * 设置当前选中的 sku item 属性
   *
   * @param skuKey 属性对应唯一的 key
   * @return 成功设置返回 true
   */
  public boolean selectBySku(Sku skuKey) {
    boolean result = false;
    for (SkuValueView item : (List<SkuValueView>) skuItems) {
      // Matches by substring of the SKU key; disabled chips ignore the setItemSelected calls, so
      // they stay as they are.
      if (skuKey.getKey().contains(item.getKey())) {
        item.setItemSelected(true);
        result = true;
      } else {
        item.setItemSelected(false);
      }
    }

    return result;
  }

  /**
   * 获取当前使用的 sku 属性
   */
  public SkuProp getSkuProp() {
    return skuProp;
  }

  /**
   * 获取被选中的 sku 属性值
   */
  public String getSelectedValue() {
    // If more than one chip is selected, the last one in list order wins; with none selected the
    // result is "".
    String value = "";
    for (SkuValueView item : (List<SkuValueView>) skuItems) {
      value = item.isItemSelected() ? item.getValue() : value;
    }

    return value;
  }

  /**
   * 获取 skuView 的内容所占用的像素
   */
  public int getContentHeight() {
    LogUtil.debug("mLinearLayoutSku.getChildCount() = " + skuContainer.getChildCount());
    // 33dp for the header, 40dp per row child of the container and 10dp at the bottom, in pixels;
    // two rows give 33 + 80 + 10 = 123dp.
    return (DensityUtil.dpToPx(33) + skuContainer.getChildCount() * DensityUtil.dpToPx(40) + DensityUtil.dpToPx(10));
  }
}
