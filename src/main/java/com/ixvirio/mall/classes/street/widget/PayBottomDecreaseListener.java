/*
 * Click handler for a pay-bottom view's decrease control: it logs the current listener, which
 * prints null when unset, then passes the product to onDecrease if a listener exists.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.utils.LogUtil;

class PayBottomDecreaseListener
  implements View.OnClickListener
{
  final StreetPayBottomView bottomView;

  PayBottomDecreaseListener(StreetPayBottomView view)
  {
    bottomView = view;
  }

  @Override
  public void onClick(View v)
  {
    LogUtil.debug("mClickListener = " + String.valueOf(bottomView.listener));
    if (bottomView.listener != null)
      bottomView.listener.onDecrease(bottomView.product);
  }
}
