/*
 * Click handler for a pay-bottom view's edit control: it logs the current listener, which prints
 * null when unset, then passes the product to onEdit if a listener exists.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.utils.LogUtil;

class PayBottomEditListener
  implements View.OnClickListener
{
  final StreetPayBottomView bottomView;

  PayBottomEditListener(StreetPayBottomView view)
  {
    bottomView = view;
  }

  @Override
  public void onClick(View v)
  {
    LogUtil.debug("mClickListener = " + String.valueOf(bottomView.listener));
    if (bottomView.listener != null)
      bottomView.listener.onEdit(bottomView.product);
  }
}
