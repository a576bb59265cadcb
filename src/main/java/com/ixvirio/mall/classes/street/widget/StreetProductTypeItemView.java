/*
 * A single item chip that inflates the same item layout as the SKU value chip and holds
 * TypeItemData. init inflates that layout, finds the content view and text view, sets the title
 * when data is present and binds a click listener on the content view. setOnClickListener on this
 * view is overridden to do nothing, so clicks on the item reach only the listener bound on
 * contentLayout.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;

public class StreetProductTypeItemView  extends RelativeLayout
{
  private Context                                           context                 = null;
  private RelativeLayout                                    rootView                = null;   // 属性值根布局
  RelativeLayout                                      contentLayout           = null;   // 属性值根布局
  TextView                                            titleText               = null;   // 属性值展示控件

  /**
   * item 选中状态切换回调事件
   */
  public interface OnTypeItemSelectedListener
  {
    /**
     * Receives the TypeItemData bound to the item that was chosen.
     */
    void onItemSelected( StreetProductTypeItemLayout.TypeItemData data );
  }

  OnTypeItemSelectedListener listener = null;

  boolean selected = false;   // 属性是否选中（属性选中状态是指手动选择）

  /**
   * In dp-style units like the SKU chip; -1 means not yet measured.
   */
  private int cachedWidth = -1; // 最小宽度
  boolean enabled = true;       // 是否是有效 item（该 item 指向有可用的业务数据）

  StreetProductTypeItemLayout.TypeItemData data = null;  // 当前 item 所绑定的数据


  /**
   * 构造函数
   *
   * @param context 应用 Context
   */
  public StreetProductTypeItemView( Context context, AttributeSet attrs )
  {
    super( context, attrs );

    init( context );
  }

  public StreetProductTypeItemView( Context context, AttributeSet attrs, int defStyle )
  {
    super( context, attrs, defStyle );

    init( context );
  }

  /**
   * 初始化操作
   *
   * @param context 应用 Context
   */
  private void init( Context context )
  {
    this.context = context;

    // Inflating with this as root attaches the layout to this view and returns this view.
    this.rootView = (RelativeLayout) RelativeLayout.inflate( context, R.layout.mall_product_type_item_view, this );
    contentLayout = (RelativeLayout) findViewById( R.id.rootLayout );
    titleText = (TextView) findViewById( R.id.textView );
    if ( data != null )
    {
      titleText.setText( data.title );
    }

    bindClickListener();
  }

  /**
   * 绑定单击事件监听
   */
  private void bindClickListener()
  {
    // The listener is set on the inner content view, whose own setOnClickListener is the normal
    // one, so this call is not affected by the override below.
    contentLayout.setOnClickListener(
        new TypeItemClickListener( this )
    );
  }

  @Override
  public void setOnClickListener( OnClickListener l )
  {
    // 不接受自定义的 onClickListener 事件
  }
}
