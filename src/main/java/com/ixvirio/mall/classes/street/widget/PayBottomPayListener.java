/*
 * Click handler for the pay control: it hands the pay-bottom view's product to the listener's
 * onPay, and does nothing while no listener is set.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class PayBottomPayListener
  implements View.OnClickListener
{
  final StreetPayBottomView bottomView;

  PayBottomPayListener(StreetPayBottomView view)
  {
    bottomView = view;
  }

  @Override
  public void onClick(View v)
  {
    if (bottomView.listener != null)
      bottomView.listener.onPay(bottomView.product);
  }
}
