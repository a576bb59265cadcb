/*
 * Click handler that sends any click it receives back through the owning item view's
 * dispatchClick, passing along the clicked view.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class PayListItemClickListener
  implements View.OnClickListener
{
  final StreetPayListItemView itemView;

  PayListItemClickListener(StreetPayListItemView view)
  {
    itemView = view;
  }

  @Override
  public void onClick(View v)
  {
    itemView.dispatchClick(v);
  }
}
