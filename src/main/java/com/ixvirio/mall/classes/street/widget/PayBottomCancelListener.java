/*
 * Click handler for a pay-bottom view's cancel control: it hands the view's product to the
 * listener's onCancel, and does nothing while no listener is set.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class PayBottomCancelListener
  implements View.OnClickListener
{
  final StreetPayBottomView bottomView;

  PayBottomCancelListener(StreetPayBottomView view)
  {
    bottomView = view;
  }

  @Override
  public void onClick(View v)
  {
    if (bottomView.listener != null)
      bottomView.listener.onCancel(bottomView.product);
  }
}
